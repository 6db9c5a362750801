package kh

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import java.io.File
import pe.cubicol.android.alexanderfleming.R
import tg.DialogFragmentPreviewQualificationBinding

/**
 * The preview of a downloaded PDF (its first page), with share and close. The file's path comes
 * under "BUNDLE_QUALIFICATION_FILE".
 */
class PdfPreviewDialogFragment : DialogFragment() {
    val filePathLazy = lazy { requireArguments().getString("BUNDLE_QUALIFICATION_FILE") ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogFragmentPreviewQualificationBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_preview_qualification, container, false)
        val file = File(filePathLazy.value)
        binding.tvFileName.text = file.name
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { pdf ->
                if (pdf.pageCount > 0) pdf.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    binding.ivPage.setImageBitmap(bitmap)
                }
            }
        }
        binding.shareButton.setOnClickListener(ClickDispatcher(8, this))
        binding.closeButton.setOnClickListener(ActionClickListener(10, this))
        return binding.root
    }
}
