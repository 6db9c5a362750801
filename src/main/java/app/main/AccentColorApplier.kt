/*
 * Paints one parsed colour on the toolbar container background, the labelVector and cor1Vector
 * fills and the header user-name text; a null colour changes nothing.
 */
package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class AccentColorApplier( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.let {
                activity.viewDataBinding.toolbarLayout.toolbarContainer.setBackgroundColor(Color.parseColor(it))
                activity.labelVector.fillColor = Color.parseColor(it)
                activity.cor1Vector.fillColor = Color.parseColor(it)
                activity.viewDataBinding.navHeader.userNameText.setTextColor(Color.parseColor(it))
            }
    }
}
