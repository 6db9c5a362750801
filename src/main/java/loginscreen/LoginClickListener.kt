package loginscreen

import android.view.View
import pe.com.priririo.cubicol.features.ui.login.LoginActivity

/** The login screen's two login buttons: the action button (0) and the icon button (1). */
class LoginClickListener(private val activity: LoginActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0, 1 -> activity.myViewModel.login(
                activity.viewDataBinding.userText.text.toString(),
                activity.viewDataBinding.passwordText.text.toString()
            )
        }
    }
}
