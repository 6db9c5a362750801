package courierread

import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps a message's images and frames within the screen's width once its body has loaded. */
class CourierReadWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.evaluateJavascript(
            "document.querySelectorAll('img,iframe').forEach(function(e){e.style.maxWidth='100%';e.style.height='auto';});",
            null
        )
    }
}
