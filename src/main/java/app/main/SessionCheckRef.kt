/*
 * Handles a login-configuration result. Loading is hidden first. It stays hidden when
 * flgRevalidaToken is false; otherwise the view model logs in again with the stored session user
 * and password and sends that result to LoginResultHandler.
 */
package app.main

import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase

class SessionCheckRef(
    private val receiver: MainViewModel
) : (ConfigLoginMainEntity) -> Unit {
    override fun invoke(entity: ConfigLoginMainEntity) {
        // Because loading is hidden before anything else, a null datos leaves it hidden and does
        // nothing more.
        receiver.showLoading(false)
        entity.datos?.let { datos ->
            if (datos.flgRevalidaToken == false) {
                receiver.loadingVisibility.value = false
            } else {
                // Loading is shown again for the login, and LoginResultHandler gets its
                // result.
                receiver.showLoading(true)
                val session = receiver.session
                val params = GetLoginUseCase.Params(
                    user = session.getUser(),
                    password = session.getPwd()
                )
                receiver.loginUseCase(
                    receiver.viewModelScope,
                    params,
                    LoginResultHandler(receiver)
                )
            }
        }
    }
}
