package app.ui.common

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The text of a feed post: a link tapped in it is not opened inside the row but handed to the
 * adapter's [PublishAdapter.webViewIntentCallback].
 */
class PublishWebViewClient(private val adapter: PublishAdapter) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        adapter.webViewIntentCallback(request.url.toString())
        return true
    }
}
