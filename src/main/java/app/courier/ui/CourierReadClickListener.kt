/*
 * Click listener on the read screen: action 0 pops back to the previous destination, and any other
 * action opens the reply composer.
 */
package app.courier.ui

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

class CourierReadClickListener(private val fragment: CourierReadFragment, private val action:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                fragment.navController.popBackStack()
            }
            else -> {
                fragment.openReplyCompose()
            }
        }
    }
}
