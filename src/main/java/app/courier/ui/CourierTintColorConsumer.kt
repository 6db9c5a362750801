/*
 * Tints the list screen's header background from a color string; null is ignored, and unparseable
 * text makes parseColor throw.
 */
package app.courier.ui

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierTintColorConsumer(private val fragment: CourierFragment) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.apply {
            fragment.viewDataBinding.headerView.background.setTint(Color.parseColor(this))
        }
    }
}
