/*
 * Starts the app by asking for one runtime permission and then running SplashViewModel's use case
 * with a SplashResultCallback built on that view model. The activity is the view model's
 * SplashNavigator. openLogin and openHome each start the next activity and finish this one, so
 * back does not return to the splash.
 */
package pe.com.priririo.cubicol.features.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.splash.SplashResultCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import tg.ActivitySplashBinding

/** The launcher: asks for the notification permission, then opens the login or the main screen. */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(), SplashNavigator {
    override val getBindingVariable: Int
        get() = 0
    override val getLayoutId: Int
        get() = R.layout.activity_splash
    override val myViewModel: SplashViewModel by viewModel()

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The granted flag is ignored, so a denial runs the use case too.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        myViewModel.useCase.invoke(myViewModel.viewModelScope, Any(), SplashResultCallback(myViewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the request launches, so the navigator is in place before the use case runs.
        myViewModel.navigator = this
        // POST_NOTIFICATIONS exists only from API 33. Below it, INTERNET, an install-time
        // permission, is asked instead, so the callback still fires.
        permissionRequest.launch(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else Manifest.permission.INTERNET)
    }

    override fun openLogin() = open(LoginActivity::class.java.name)

    override fun openHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun open(activity: String) {
        startActivity(Intent().setClassName(this, activity))
        finish()
    }
}
