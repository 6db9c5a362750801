/*
 * Runs the login screen. The school's data comes from the school use case; each field is written
 * into the session and posted to the live data the screen observes. A login with user and
 * password, or with a Google name, runs its use case in the view model scope with loading shown.
 * Both logins end in loggedIn, which on success stores the children in the session and opens home.
 * The password login opens home through the view model's own navigator; the Google login uses the
 * activity passed in.
 */
package loginscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import login.mapper.LoginModelMapper
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.login.GetGoogleLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetSchoolUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.model.LoginSonView
import session.UserSession

/** The login screen: the school's data (stored, then loaded) and logging in. */
class LoginViewModel(
    private val loginUseCase: GetLoginUseCase,
    private val googleLoginUseCase: GetGoogleLoginUseCase,
    private val schoolUseCase: GetSchoolUseCase,
    private val mapper: LoginModelMapper,
    val preferences: UserSession?
) : BaseViewModel<LoginNavigator>() {
    // what the session keeps from the last load, bound by the layout
    val schoolNameValue = MutableLiveData<String?>()
    val schoolAddressValue = MutableLiveData<String?>()
    val schoolPhoneValue = MutableLiveData<String?>()
    val schoolWebsiteValue = MutableLiveData<String?>()
    val schoolDistrict = MutableLiveData<String?>()
    val schoolProvince = MutableLiveData<String?>()
    val schoolRegion = MutableLiveData<String?>()
    val schoolCountry = MutableLiveData<String?>()
    val emailLabel = MutableLiveData<String?>()

    // what the server gave now
    val schoolName = MutableLiveData<String?>()
    val schoolPhone = MutableLiveData<String?>()
    val schoolWebsite = MutableLiveData<String?>()
    val schoolAddress = MutableLiveData<String?>()
    val schoolLocation = MutableLiveData<String?>()
    val googleLoginEnabled = MutableLiveData<Boolean?>()
    val message = MutableLiveData<String>()

    /**
     * Loads the school's data, shows it and keeps it in the session for the next start. A failure
     * is told in [message]; the stored data stays shown.
     */
    suspend fun cargaDatos() = schoolUseCase(viewModelScope, Any()) { result ->
        result.either({ message.postValue(messageOf(it)) }) { school ->
            preferences?.apply {
                put("schoolName", school.nombre)
                put("schoolAddress", school.direccion)
                put("schoolPhone", school.telefono)
                put("schoolWebsite", school.web)
                put("schoolDistrict", school.distrito)
                put("schoolProvince", school.provincia)
                put("schoolRegion", school.region)
                put("schoolCountry", school.pais)
                put("schoolEmail", school.correo)
                // A null loginGoogle is stored as false, so the session never keeps a null flag.
                put("googleLoginEnabled", school.loginGoogle == true)
            }
            schoolName.postValue(school.nombre)
            schoolPhone.postValue(school.telefono)
            schoolWebsite.postValue(school.web)
            schoolAddress.postValue(school.direccion)
            // Joins the four place parts that have text, for example district "A", province null,
            // region "" and country "B" give "A, B".
            schoolLocation.postValue(location(school.distrito, school.provincia, school.region, school.pais))
            emailLabel.postValue("Correo " + school.correo)
            googleLoginEnabled.postValue(school.loginGoogle == true)
        }
    }

    fun login(user: String, password: String) {
        // A blank field stops here with a message and starts no request, so loading is never shown
        // for it.
        if (user.isBlank() || password.isBlank()) {
            message.postValue("Ingrese su usuario y contraseña")
            return
        }
        showLoading(true)
        // The result reaches the navigator attached to this view model, which may be null, so
        // openHome is skipped then.
        loginUseCase(viewModelScope, GetLoginUseCase.Params(user = user, password = password)) { loggedIn(it, navigator) }
    }

    fun loginWithGoogle(activity: LoginActivity, name: String?) {
        showLoading(true)
        // A null Google name is sent as an empty string.
        googleLoginUseCase(viewModelScope, GetGoogleLoginUseCase.Params(name ?: "")) { loggedIn(it, activity) }
    }

    /** Keeps the children of a successful login and opens the main screen. */
    private fun loggedIn(result: Either<Failure, LoginEntity>, navigator: LoginNavigator?) {
        // A failure goes to the base view model's shared handling; only the success branch hides
        // loading here.
        result.either(::handleUseCaseFailureFromBase) { entity ->
            showLoading(false)
            // The children go into the session as JSON. A model with no data or no sons stores
            // "[]", so a later read never finds null.
            preferences?.setLoginSons(Gson().toJson(mapper.toLoginModel(entity).data?.sons ?: emptyList<LoginSonView>()))
            navigator?.openHome()
        }
    }

    companion object {
        /**
         * Empty and null parts are dropped before joining, so no ", ," or leading comma appears.
         */
        fun location(vararg parts: String?) = parts.filter { !it.isNullOrEmpty() }.joinToString(", ")
    }
}
