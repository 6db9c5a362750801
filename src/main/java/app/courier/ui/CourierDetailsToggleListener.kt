/*
 * Click listener for the read screen whose action code picks the behaviour: 0 moves the message,
 * and any other value shows or hides the details panel and relabels its toggle text.
 */
package app.courier.ui

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

class CourierDetailsToggleListener(private val fragment: CourierReadFragment, private val action:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                fragment.moveCourierMessage()
            }
            else -> {
                // Anything not VISIBLE, including INVISIBLE, counts as hidden, so the next click
                // shows the panel.
                if (fragment.viewDataBinding.detailsLayout.visibility == View.VISIBLE) {
                    fragment.viewDataBinding.detailsLayout.visibility = View.GONE
                    fragment.viewDataBinding.detailsToggleText.text = "Ver Detalles"
                } else {
                    fragment.viewDataBinding.detailsLayout.visibility = View.VISIBLE
                    fragment.viewDataBinding.detailsToggleText.text = "Ocultar Detalles"
                }
            }
        }
    }
}
