package app.main

// HELD(issue 3): import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
// HELD(issue 3): import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase

class SessionCheckRef(
    private val receiver: MainViewModel
) : (ConfigLoginMainEntity) -> Unit {
    /**
     * Handles the config login result. The token is revalidated by logging in again with the
     * stored session credentials.
     */
    override fun invoke(p1: ConfigLoginMainEntity) {
        receiver.showLoading(false)
        // Null datos skips the rest. A null flgRevalidaToken counts as revalidate, because only
        // false skips it.
        p1.datos?.let { datos ->
            if (datos.flgRevalidaToken == false) {
                receiver.loadingVisibility.value = false
            } else {
                // Loading is shown again for the login, and LoginWebViewCallbackRef gets its
                // result.
                // HELD(issue 3): receiver.showLoading(true)
                // HELD(issue 3): val session = receiver.session
                // HELD(issue 3): val params = GetLoginUseCase.Params(
                // HELD(issue 3):     user = session.getUser(),
                // HELD(issue 3):     password = session.getPwd()
                // HELD(issue 3): )
                // HELD(issue 3): receiver.loginUseCase(
                // HELD(issue 3):     receiver.viewModelScope,
                // HELD(issue 3):     params,
                // HELD(issue 3):     LoginWebViewCallbackRef(receiver)
                // HELD(issue 3): )
            }
        }
    }
}
