/*
 * Tints the read screen's header background with a color string; null leaves it unchanged, and
 * parseColor throws on text it cannot parse.
 */
package app.courier.ui

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

class CourierReadTintConsumer(private val fragment: CourierReadFragment) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.apply {
            fragment.viewDataBinding.headerView.background.setTint(Color.parseColor(this))
        }
    }
}
