/*
 * Applies one color string to both the action button's background tint and the search icon, and
 * does nothing for null.
 */
package app.courier.ui

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.drawable.DrawableCompat
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierTintListConsumer(private val fragment: CourierFragment) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.apply {
            fragment.viewDataBinding.actionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this))
            // DrawableCompat.wrap makes the icon tintable through DrawableCompat on older API
            // levels as well.
            val drawable = DrawableCompat.wrap(fragment.viewDataBinding.searchIcon.drawable)
            DrawableCompat.setTint(drawable, Color.parseColor(this))
        }
    }
}
