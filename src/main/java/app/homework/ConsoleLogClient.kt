/*
 * Watches the review screen's web view console output and resumes the web view whenever a page
 * logs an error, while leaving message handling to the base client.
 */
package app.homework

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import tg.FragmentReviewHomeworkBinding as ReviewHomeworkBinding
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

class ConsoleLogClient(private val fragment: ReviewHomeworkFragment) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Only ERROR messages trigger the resume; every level still returns the base client's
        // result.
        when(consoleMessage.messageLevel()){
            ConsoleMessage.MessageLevel.ERROR -> {
                // The cast assumes the fragment's binding is the review homework binding; any
                // other binding type throws.
                val binding = fragment.viewDataBinding as ReviewHomeworkBinding
                binding.webView.onResume()
            }
            else -> return super.onConsoleMessage(consoleMessage)
        }
        return super.onConsoleMessage(consoleMessage)
    }
}
