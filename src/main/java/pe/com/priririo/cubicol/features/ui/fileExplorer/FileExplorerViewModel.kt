package pe.com.priririo.cubicol.features.ui.fileExplorer

import androidx.lifecycle.MutableLiveData
import java.io.File
import pe.com.priririo.cubicol.features.base.BaseViewModel

/** The files the app saved (FileDownloader keeps them under the app's files), by name. */
class FileExplorerViewModel : BaseViewModel<Any>() {
    val files = MutableLiveData<List<File>>()

    fun loadFiles(folder: File) {
        files.value = folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name.lowercase() } ?: emptyList()
    }
}
