/*
 * On the system back press, pops the payment fragment's navigation back stack; enabled from
 * creation.
 */
package bi

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment

class BackPressedHandler(private val fragment: PaymentFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
