package app.ui.holders

import android.view.View
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import tg.ItemPublishReleasePdfBinding

/**
 * A PDF post: the pager set here takes the row's PDF area, and [pdfCallback] tells whether the
 * file could be shown.
 */
class PdfViewHolder(binding: ItemPublishReleasePdfBinding) : BaseViewHolder<ItemPublishReleasePdfBinding>(binding) {
    var myCustomPDFViewPager: MyCustomPDFViewPager? = null
        set(value) {
            field = value
            binding.pdfContainer.removeAllViews()
            binding.pdfStatus.text = "Cargando PDF..."
            binding.pdfStatus.visibility = View.VISIBLE
            value?.let { binding.pdfContainer.addView(it) }
        }

    val pdfCallback = object : MyCustomPDFViewPager.PdfCallback {
        override fun onSuccess(url: String, destinationPath: String) {
            binding.pdfStatus.visibility = View.GONE
        }

        override fun onFailure(e: Exception) {
            binding.pdfStatus.text = "No se pudo mostrar el PDF"
        }
    }
}
