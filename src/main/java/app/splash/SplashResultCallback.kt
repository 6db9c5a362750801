package app.splash

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.ui.splash.SplashViewModel

/** Opens the main screen for a stored session, the login screen otherwise. */
class SplashResultCallback(private val viewModel: SplashViewModel) : (Either<Failure, Boolean>) -> Unit {
    override fun invoke(result: Either<Failure, Boolean>) {
        result.either(viewModel::handleUseCaseFailureFromBase) { loggedIn ->
            if (loggedIn) viewModel.navigator?.openHome() else viewModel.navigator?.openLogin()
        }
    }
}
