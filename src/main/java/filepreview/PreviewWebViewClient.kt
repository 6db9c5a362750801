/*
 * WebViewClient that restyles the loaded document after each page finishes, using javascript:
 * URLs. Images become block elements no wider than the view, with auto height. Iframes and embeds
 * lose their border and take the full width. The scripts run before the superclass callback.
 */
package filepreview

import android.webkit.WebView
import android.webkit.WebViewClient

class PreviewWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.loadUrl("javascript:document.querySelectorAll('img').forEach(function(element, index){ element.style.display = 'block'; element.style.maxWidth = '100%'; element.style.height = 'auto'; });")
        view?.loadUrl("javascript:document.querySelectorAll('iframe').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")
        view?.loadUrl("javascript:document.querySelectorAll('embed').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")
        super.onPageFinished(view, url)
    }
}
