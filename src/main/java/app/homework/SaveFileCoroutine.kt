/*
 * Streams a downloaded response body into the app's private files directory, under a name made
 * from the fragment's selected attachment, and then opens it. The loading indicator is shown first
 * and hidden in the cleanup step, and read or write errors go to the view model's failure handler.
 * It must run inside a coroutine, because the final open step switches to the main dispatcher.
 */
package app.homework

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.model.AttachFilesView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class SaveFileCoroutine
(private val fragment: ReviewHomeworkFragment,
 private val response: ResponseBody){
    suspend fun save(){
        fragment.myViewModel.showLoadingBG(true)
        // The folder is the app's files directory, and it is created only when it is missing.
        val folder : File = File(fragment.requireActivity().filesDir.absolutePath)
        if(!folder.exists()){
            folder.mkdir()
            Log.d("MYTAG","Created a new directory for PDF")

        }
        val entityFile : AttachFilesView = fragment.myAttachSelect
        // A null name becomes empty; listed symbols are stripped and colons become hyphens, so
        // "Tarea (1): final.pdf" becomes "Tarea 1- final.pdf".
        val pdfName = (entityFile.name ?: "")
                .replace("(", "", false)
                .replace(")", "", false)
                .replace("$", "", false)
                .replace("%", "", false)
                .replace("@", "", false)
                .replace("#", "", false)
                .replace(";", "", false)
                .replace(":", "-", false)
                .replace("/", "", false)

        val pdfFile = File(folder.absolutePath,pdfName)
        // The file is recorded on the fragment before copying starts, so it names the target even
        // when the copy fails.
        fragment.myFile = pdfFile
        var output: FileOutputStream? = null
        var input: InputStream? = null
        var saved = false
        try {
            // A fixed 8 KiB buffer, whatever size the attachment reports
            val data = ByteArray(DEFAULT_BUFFER_SIZE)
            var count: Int
            response.contentLength()
            input = response.byteStream()
            output = FileOutputStream(pdfFile)

            // Each read fills up to one buffer and exactly that many bytes are written; a
            // 20,000-byte body might arrive as 8192, 8192 and 3616 bytes before read returns -1.
            while (true) {
                count = input.read(data)
                if (count == -1) {
                    output.flush()
                    // The saved flag is set only after the end of the stream is reached and
                    // flushed, so a copy cut short by an error is never opened.
                    saved = true
                    break
                }
                output.write(data,0,count)
            }
        } catch (e: IOException){
            // A read or write error is shown as the download's own failures are; streams are released below
            fragment.myViewModel.handleUseCaseFailureFromBase(Failure.of(e))
        } finally {
            // The loading indicator is hidden when the input stream was obtained, and the file
            // opened only when the copy completed.
            if (input != null) {
                input.close()
                fragment.myViewModel.showLoadingBG(false)
                if (saved) withContext(Dispatchers.Main){
                    try {
                        fragment.openDownloadedFile()
                    } catch (e: Exception) {
                    }
                }
            }
            // The output stream is closed whenever it was opened, even if the input stream was
            // never obtained.
            output?.close()
        }
    }
}
