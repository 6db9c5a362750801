/*
 * Sets HTML or a color string on text views, falling back quietly when either cannot be applied.
 */
package app.binding

import android.graphics.Color
import android.text.Html
import android.widget.TextView
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

fun setHtmlText(
    htmlTextView: HtmlTextView,
    htmlText: String?
) {
    htmlText?.let {
        try {
            htmlTextView.setHtml(htmlText, HtmlHttpImageGetter(htmlTextView, null, false))
        } catch (e: Exception) {
            // The fallback shows the markup as plain text, with tags stripped and formatting and
            // images lost.
            htmlTextView.text = Html.fromHtml(htmlText).toString()
        }
    }
}

fun setTextColorSafe(
    textView: TextView,
    stringColor: String
) {
    try {
        val parseColor = Color.parseColor(stringColor)
        textView.setTextColor(parseColor)
    } catch (e: Exception) {
        // Invalid color strings are ignored.
    }
}
