package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Tints the action button. Null is ignored, and a malformed colour throws.
 */
class ButtonTintSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let {
            activity.viewDataBinding.actionButton.background.setTint(Color.parseColor(p1))
        }
    }
}
