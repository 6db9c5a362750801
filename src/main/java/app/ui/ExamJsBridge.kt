/*
 * Exposes finishExam to JavaScript in the exam WebView. A call from the page runs onFinished and
 * then shows a short toast.
 */
package app.ui

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

class ExamJsBridge(
    val context: Context,
    val onFinished: () -> Unit
) {
    /**
     * WebView calls this on its own background thread, so onFinished must not touch views
     * directly.
     */
    @JavascriptInterface
    fun finishExam() {
        onFinished()
        Toast.makeText(context, "Examen finalizado", Toast.LENGTH_SHORT).show()
    }
}
