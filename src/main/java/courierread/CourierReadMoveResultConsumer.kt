package courierread

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

/**
 * Receives a downloaded attachment: saves it under the app's files with the name the fragment
 * cleaned up, then opens it with the app the phone has for its type.
 */
class CourierReadMoveResultConsumer(private val fragment: CourierReadFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val body = value as ResponseBody? ?: return
        val file = File(fragment.requireActivity().filesDir, fragment.downloadFileName)
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        val context = fragment.requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, fragment.myAttachSelect.mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, fragment.downloadFileName))
    }
}
