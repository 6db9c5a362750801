package pe.com.priririo.cubicol.features.ui.qualificationV2

import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the grades page inside the screen and hides the loader once a page is shown. */
class QualificationWebViewClient(private val fragment: QualificationV2Fragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.myViewModel.showLoading(false)
    }
}
