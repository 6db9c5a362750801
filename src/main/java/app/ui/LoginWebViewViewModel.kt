/*
 * Reads the login URL from the user session once, when the view model is constructed, and exposes
 * it through LiveData for the login screen to observe.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import session.UserSession
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel

class LoginWebViewViewModel(
    useCaseLogin: GetLoginWebViewUseCase,
    val secureStore: UserSession
) : BaseViewModel<Any>() {
    val loginUrl = MutableLiveData<Any>()

    init {
        // postValue delivers the value on the main thread later, not synchronously.
        loginUrl.postValue(secureStore.getLoginUrl())
    }
}
