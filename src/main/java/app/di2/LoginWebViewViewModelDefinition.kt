/*
 * Builds LoginWebViewViewModel from two dependencies resolved by type from p1. A missing
 * definition for either makes the call throw, and p2 is ignored.
 */
package app.di2

import app.ui.LoginWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginWebViewViewModelDefinition : Function2<Scope, ParametersHolder, LoginWebViewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoginWebViewViewModel {
        return LoginWebViewViewModel(p1.get()/* GetLoginWebViewUseCase */, p1.get())
    }
}
