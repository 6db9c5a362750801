/*
 * Observers of the login view model's live data. Five of them write their value into one text view
 * of the LoginActivity binding. The Google flag and the message go to the activity's own methods
 * instead.
 */
package loginscreen

import pe.com.priririo.cubicol.features.ui.login.LoginActivity

/** The login screen's observers of what the server gave: each shows it in its view. */
class SchoolNameObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null value leaves the text view empty, as TextView shows null text as empty.
        activity.viewDataBinding.schoolNameText.text = value
    }
}

class SchoolPhoneObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.viewDataBinding.schoolPhoneText.text = value
    }
}

class SchoolWebsiteObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.viewDataBinding.schoolWebsiteText.text = value
    }
}

class SchoolAddressObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.viewDataBinding.schoolAddressText.text = value
    }
}

class SchoolLocationObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        activity.viewDataBinding.schoolLocationText.text = value
    }
}

class GoogleLoginEnabledObserver(private val activity: LoginActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Null and false both hide the sign-in button; only true shows it.
        activity.showSignInButton(value == true)
    }
}

class LoginMessageObserver(private val activity: LoginActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null message is ignored rather than shown.
        value?.let { activity.showMessage(it) }
    }
}
