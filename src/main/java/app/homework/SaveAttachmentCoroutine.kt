package app.homework

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import okhttp3.ResponseBody as CourierDownloadContent

/**
 * Copies a downloaded attachment into the app's files directory under a cleaned-up name, then
 * tells the fragment the save has finished.
 */
class SaveAttachmentCoroutine(
    private val fragment: ReviewTeacherAnswerFragment,
    private val response: CourierDownloadContent
) {

    suspend fun save() {
        fragment.myViewModel.showLoadingBG(true)
        var output: OutputStream? = null
        val pdfDirPath = fragment.requireActivity().filesDir.absolutePath
        val fileDir = File(pdfDirPath)

        // create a new directory for the pdf file if it's not already there
        if (!fileDir.exists()) {
            fileDir.mkdir()
            Log.d("MYTAG", "Created a new directory for PDF")
        }

        // Strips ( ) $ % @ # ; and turns ':' into '-'. For example, "Tarea (1): final.pdf" becomes
        // "Tarea 1- final.pdf".
        var originalNombre = fragment.myAttachSelect.name
        originalNombre = originalNombre.replace("(", "").replace(")", "")
            .replace("$", "").replace("%", "").replace("@", "")
            .replace("#", "").replace(";", "").replace(":", "-")
        val targetFile = File(fileDir.absolutePath, originalNombre)
        // Canonical paths resolve "..", so a name such as "../x" lands outside filesDir and is
        // rejected here.
        if (!isInsideDir(fileDir, targetFile)) {
            fragment.myViewModel.showLoadingBG(false)
            return
        }
        fragment.myFile = targetFile
        val buffer: ByteArray
        val inputStream: InputStream
        try {
            // The buffer holds the whole attachment when its size is known (bytes 2048 gives one
            // 2048-byte buffer). Otherwise each read moves a single byte.
            val totalBytes = fragment.myAttachSelect.bytes?.toInt()
            buffer = ByteArray(totalBytes ?: 1)
            response.contentLength()
            inputStream = response.byteStream()
        } catch (e: IOException) {
            return
        }

        var read: Int
        try {
            output = FileOutputStream(fragment.myFile)
            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        } catch (e: IOException) {

        } finally {
            // Loading is hidden and the fragment is notified whether or not the copy succeeded.
            // The notification runs on Main because it calls into the fragment.
            inputStream.close()
            fragment.myViewModel.showLoadingBG(false)
            withContext(Dispatchers.Main){
                NotifyFragmentCoroutine(fragment).notifyFragment()
            }
            // output is still null here if FileOutputStream threw.
            output?.close()
        }


    }

    private fun isInsideDir(base: File, target: File): Boolean {
        return try {
            // Appending the separator means a sibling such as "files2" does not match "files", and
            // a target equal to the directory itself is rejected.
            target.canonicalPath.startsWith(base.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
