package app.homework

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.entity.Failure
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
        fragment.downloadedFile = targetFile
        val buffer: ByteArray
        val inputStream: InputStream
        try {
            // A fixed 8 KiB buffer, whatever size the attachment reports (zero, or too large to
            // hold at once).
            buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            response.contentLength()
            inputStream = response.byteStream()
        } catch (e: IOException) {
            fragment.myViewModel.handleUseCaseFailureFromBase(Failure.of(e))
            return
        }

        var read: Int
        var saved = false
        try {
            output = FileOutputStream(fragment.downloadedFile)
            while (inputStream.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
            saved = true
        } catch (e: IOException) {
            fragment.myViewModel.handleUseCaseFailureFromBase(Failure.of(e))
        } finally {
            // Loading is hidden whether or not the copy succeeded; the fragment is notified only
            // when it did. The notification runs on Main because it calls into the fragment.
            inputStream.close()
            fragment.myViewModel.showLoadingBG(false)
            if (saved) withContext(Dispatchers.Main){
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
