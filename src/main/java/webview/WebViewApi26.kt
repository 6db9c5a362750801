package webview

import android.os.Build
import android.view.View
import android.webkit.WebView
import androidx.annotation.RequiresApi

/** What a message's web view needs from Android 8 on: no autofill inside it. */
object WebViewApi26 {
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(webView: WebView) {
        webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}
