/*
 * Runs the web-view login use case in the view model's scope with the given params and reacts only
 * to failure, which reaches the view model's base handler through LoginFailureRef.
 */
package app.main

import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase

class LoginWebViewCoroutine(
    private val viewModel: MainViewModel,
    private val params: GetLoginWebViewUseCase.Params
) {

    fun execute() {
        // Success values are discarded by NoOpResultObserver, so a successful call changes no
        // state here.
        val onResult: (Either<Failure, *>) -> Unit = LoginWebViewCallback(viewModel)
        // viewModelScope ties the call to the view model's lifetime.
        viewModel.loginWebViewUseCase(viewModel.viewModelScope, params, onResult)
    }

    class LoginWebViewCallback(
        private val viewModel: MainViewModel
    ) : (Either<Failure, *>) -> Unit {
        override fun invoke(either: Either<Failure, *>) {
            either.either(
                fnL = LoginFailureRef(viewModel),
                fnR = NoOpResultObserver
            )
        }
    }
}
