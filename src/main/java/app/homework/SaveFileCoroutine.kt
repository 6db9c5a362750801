package app.homework

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.model.AttachFilesView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class SaveFileCoroutine
(private val fragment: ReviewHomeworkFragment,
 private val response: ResponseBody){
    // Downloads the response body into the app files directory under the attachment's name, then
    // opens the saved file.
    suspend fun save(){
        fragment.myViewModel.showLoadingBG(true)
        val folder : File = File(fragment.requireActivity().filesDir.absolutePath)
        if(!folder.exists()){
            folder.mkdir()
            Log.d("MYTAG","Created a new directory for PDF")

        }
        val entityFile : AttachFilesView = fragment.myAttachSelect
        // Characters are stripped before the name is used as a file name, and ':' becomes '-'. For
        // example, "Tarea (1): final.pdf" becomes "Tarea 1- final.pdf". Removing '/' keeps the
        // file inside the folder.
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
        // Set before writing, so the fragment holds this path even when the copy fails.
        fragment.myFile = pdfFile
        var output: FileOutputStream? = null
        var input: InputStream? = null
        try {
            // The reported attachment size is used as the buffer size; never smaller than one byte
            // and never larger than the default stream buffer size
            val data = ByteArray((entityFile.bytes?.toInt() ?: 1).coerceIn(1, DEFAULT_BUFFER_SIZE))
            var count: Int
            response.contentLength()
            input = response.byteStream()
            output = FileOutputStream(pdfFile)

            while (true) {
                count = input.read(data)
                // -1 marks the end of the stream.
                if (count == -1) {
                    output.flush()
                    break
                }
                output.write(data,0,count)
            }
        } catch (e: IOException){
            // Write errors are ignored; streams are released below
        } finally {
            // The loading indicator is hidden and the file opened only when the input stream was
            // obtained.
            if (input != null) {
                input.close()
                fragment.myViewModel.showLoadingBG(false)
                // Opening the file needs the main thread. Any exception it throws is dropped.
                withContext(Dispatchers.Main){
                    try {
                        fragment.openDownloadedFile()
                    } catch (e: Exception) {
                    }
                }
            }
            output?.close()
        }
    }
}
