package utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** The folder where picked files that have no local path are copied before they are sent. */
const val UPLOAD_COPIES = "homework_uploads"

/**
 * A local path for a picked [uri]: a file uri's own path, else a copy of its content in the
 * app's cache (under [UPLOAD_COPIES]); null when it cannot be read.
 */
fun getFilePath(context: Context, scope: CoroutineScope, uri: Uri): String? {
    if (uri.scheme == "file") return uri.path
    val resolver = context.contentResolver
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: return null
    val dir = File(context.cacheDir, UPLOAD_COPIES).apply { mkdirs() }
    val copy = File(dir, File(name).name)
    val input = resolver.openInputStream(uri) ?: return null
    input.use { source -> copy.outputStream().use { source.copyTo(it) } }
    return copy.absolutePath
}
