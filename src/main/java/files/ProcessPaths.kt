package files

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.UPLOAD_COPIES

/** Once an answer was sent, deletes the copies that were made of its picked files. */
fun processPaths(scope: CoroutineScope, paths: ArrayList<String>) {
    val copies = paths.map { File(it) }.filter { it.parentFile?.name == UPLOAD_COPIES }
    scope.launch(Dispatchers.IO) { copies.forEach { it.delete() } }
}
