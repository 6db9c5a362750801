/*
 * Fills the read screen from a message view: non-empty message text is rendered as HTML in the web
 * view, the cc row is hidden when there is no cc, and a null view changes nothing.
 */
package app.courier.ui

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.com.priririo.cubicol.model.CourierReadView

class CourierReadViewConsumer(private val fragment: CourierReadFragment) : (CourierReadView?) -> Unit {
    override fun invoke(readView: CourierReadView?) {
        readView?.apply {
            val text = message
            if (text != null && text.isNotEmpty()) {
                fragment.viewDataBinding.messageWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
            }
            if(cc.isNullOrEmpty())
                fragment.viewDataBinding.ccLayout.visibility = View.GONE
        }
    }
}
