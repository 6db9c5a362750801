package app.support

import android.webkit.CookieManager
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * A web view that posts as a browser does: the form goes to the server with the cookies the app
 * gave CookieManager for that address, the answer is shown and the page finishes.
 */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        connection.outputStream.use { it.write(postData) }
        val html = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        view.loadDataWithBaseURL(url, html, "text/html", "utf-8", null)
        webViewClient?.onPageFinished(view, url)
    }
}
