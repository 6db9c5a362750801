package app.ui

import androidx.lifecycle.g0_2
import app.session.UserSession
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel

class LoginWebViewViewModel(
    useCaseLogin: GetLoginWebViewUseCase,
    val secureStore: UserSession
) : BaseViewModel<Any>() {
    val loginUrl = g0_2<Any>()

    /**
     * Seeds loginUrl once, at creation, from the stored session value.
     */
    init {
        loginUrl.j(secureStore.getLoginUrl())
    }
}
