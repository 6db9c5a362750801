/*
 * Shows the login screen, fills it from stored school details and offers Google sign-in. onCreate
 * makes this activity the view model's navigator and builds the Google sign-in client. onStart
 * looks up named paths of the logo vector, copies saved preference values into the view model's
 * LiveData, starts a background data load and attaches observers that carry the view model's
 * results back to the screen. The view model calls back through the navigator methods openHome,
 * showMessage, showSignInButton and validateExpired. A result with request code 100 becomes a
 * Google account whose display name is passed to loginWithGoogle.
 */
package pe.com.priririo.cubicol.features.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import tg.ActivityLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.holders.ClickDispatcher
import loginscreen.GoogleLoginEnabledObserver
import loginscreen.LoginClickListener
import loginscreen.LoginMessageObserver
import loginscreen.LoginNavigator
import loginscreen.LoginViewModel
import loginscreen.SchoolAddressObserver
import loginscreen.SchoolLocationObserver
import loginscreen.SchoolNameObserver
import loginscreen.SchoolPhoneObserver
import loginscreen.SchoolWebsiteObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {

    var isBusy = false

    /**
     * Koin's viewModel() delegate returns a Lazy, so the instance is resolved on the first read of
     * myViewModel rather than at construction.
     */
    private val viewModelLazy: Lazy<LoginViewModel> = viewModel()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var googleSignInClient: GoogleSignInClient

    override val getBindingVariable: Int
        get() = 70

    override val getLayoutId: Int
        get() = R.layout.activity_login

    override val myViewModel: LoginViewModel get() = viewModelLazy.value

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else so callbacks the view model makes through its navigator reach
        // this activity.
        myViewModel.navigator = this
        // Asks for an ID token, a server auth code and the user's email, on top of the default
        // sign-in scopes.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        viewDataBinding.signInButton.setOnClickListener(ClickDispatcher(19, this))

        viewDataBinding.versionText.text = "V. 11 (1.1.4)"

        // mutate() gives this drawable its own state, so tinting it white does not change other
        // views that share the same drawable resource.
        viewDataBinding.iconButton.drawable.mutate()
            .setTint(ContextCompat.getColor(viewDataBinding.iconButton.context, R.color.White))
        viewDataBinding.iconButton.setOnClickListener(LoginClickListener(this, 1))
    }

    /**
     * Filled on every onStart from the logo vector; as lateinit fields they cannot be read before
     * the first onStart.
     */
    lateinit var secondaryLabelPath: VectorDrawableCompat.VFullPath
    lateinit var corona1Path: VectorDrawableCompat.VFullPath
    lateinit var corona2Path: VectorDrawableCompat.VFullPath
    lateinit var corona3Path: VectorDrawableCompat.VFullPath
    lateinit var priBG1Path: VectorDrawableCompat.VFullPath
    lateinit var priBG2Path: VectorDrawableCompat.VFullPath

    override fun onStart() {
        // Binds ic_logo_icon to logoImage so that its paths can be fetched by the names given in
        // the vector.
        val vector =
            VectorChildFinder(this, R.drawable.ic_logo_icon, viewDataBinding.logoImage)
        secondaryLabelPath = vector.findPathByName("secondary_label")
        corona1Path = vector.findPathByName("corona1")
        corona2Path = vector.findPathByName("corona2")
        corona3Path = vector.findPathByName("corona3")
        priBG1Path = vector.findPathByName("priBG1")
        priBG2Path = vector.findPathByName("priBG2")
        super.onStart()
        val viewModel = myViewModel

        // postValue delivers on the main thread later, and only the last value posted before
        // dispatch is seen. When preferences is null, each of these posts a null.
        viewModel.googleLoginEnabled.postValue(viewModel.preferences?.isGoogleLoginEnabled())
        viewModel.schoolNameValue.postValue(viewModel.preferences?.getSchoolName())
        viewModel.schoolAddressValue.postValue(viewModel.preferences?.getSchoolAddress())
        viewModel.schoolPhoneValue.postValue(viewModel.preferences?.getSchoolPhone())
        viewModel.schoolWebsiteValue.postValue(viewModel.preferences?.getSchoolWebsite())
        viewModel.schoolDistrict.postValue(viewModel.preferences?.getSchoolDistrict())
        viewModel.schoolProvince.postValue(viewModel.preferences?.getSchoolProvince())
        viewModel.schoolRegion.postValue(viewModel.preferences?.getSchoolRegion())

        viewModel.schoolCountry.postValue(viewModel.preferences?.getSchoolCountry())
        // With null preferences or a null email, string concatenation gives the text "Correo
        // null".
        viewModel.emailLabel.postValue("Correo " + viewModel.preferences?.getSchoolEmail())

        // Loads the school data in the background
        val loginViewModel = myViewModel
        // Runs on the IO dispatcher in viewModelScope, so the load is cancelled when the view
        // model is cleared, not when this activity stops.
        loginViewModel.viewModelScope.launch(Dispatchers.IO) {
            loginViewModel.cargaDatos()
        }

        // Each onStart registers new observer instances with the activity as owner; the ones an
        // earlier start registered are dropped first, so each value is shown once.
        listOf(myViewModel.schoolName, myViewModel.schoolPhone, myViewModel.schoolWebsite, myViewModel.schoolAddress, myViewModel.schoolLocation, myViewModel.googleLoginEnabled, myViewModel.message).forEach { it.removeObservers(this) }
        // Bound to the activity's lifecycle, these observers get values only while it is at least
        // started.
        myViewModel.schoolName.observe(this, Observer(SchoolNameObserver(this)))
        myViewModel.schoolPhone.observe(this, Observer(SchoolPhoneObserver(this)))
        myViewModel.schoolWebsite.observe(this, Observer(SchoolWebsiteObserver(this)))
        myViewModel.schoolAddress.observe(this, Observer(SchoolAddressObserver(this)))
        myViewModel.schoolLocation.observe(this, Observer(SchoolLocationObserver(this)))
        myViewModel.googleLoginEnabled.observe(this, Observer(GoogleLoginEnabledObserver(this)))
        myViewModel.message.observe(this, Observer(LoginMessageObserver(this)))

        // Set on every start; each call replaces the previous listener.
        viewDataBinding.actionButton.setOnClickListener(LoginClickListener(this, 0))
    }

    override fun openHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish() takes the login screen off the back stack, so back from MainActivity does not
        // return here.
        finish()
    }

    /**
     * Does not call super, so pressing back does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun showMessage(report: String) {
        Toast.makeText(this, report, Toast.LENGTH_SHORT).show()
    }

    /**
     * GONE also frees the button's layout space, unlike INVISIBLE.
     */
    override fun showSignInButton(visibility: Boolean) {
        viewDataBinding.signInButton.visibility = if (visibility) View.VISIBLE
        else View.GONE
    }

    companion object {
        const val initialRequestCode = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google sign-in screen
        if (requestCode == 100) {

            // The Task returned from this call is always completed, no need to attach a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            println("### ERROR LOGIN GOOGLE")
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed sign-in as the ApiException caught below; a null account
            // is ignored without a message.
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                // Same as account.email ?: "", but only name goes on to loginWithGoogle.
                val email = with(account.email) { this ?: "" }
                val name = account.displayName

                println("### EL MAIL AUTENTICADO ES : $email")
                println("### EL MAIL AUTENTICADO ES : $name")
                myViewModel.loginWithGoogle(this, name)
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            val errorLogin: String = "### ERROR LOGIN: ${e.message}"
            println(errorLogin)
            e.printStackTrace()
            showMessage("No se pudo iniciar sesión con Google")
        }
    }

    /**
     * Left empty, so this navigator callback has no effect on this screen.
     */
    override fun validateExpired() {
    }

}
