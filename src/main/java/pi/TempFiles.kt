package pi

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Deletes a temporary copy of a file, off the main thread; an empty path does nothing. */
fun CoroutineScope.deleteTempFile(path: String) {
    if (path.isEmpty()) return
    launch(Dispatchers.IO) { File(path).delete() }
}
