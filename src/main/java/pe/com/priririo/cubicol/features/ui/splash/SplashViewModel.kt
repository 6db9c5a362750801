/*
 * Exposes the splash use case for SplashActivity to run, and uses SplashNavigator as its navigator
 * type.
 */
package pe.com.priririo.cubicol.features.ui.splash

import pe.com.priririo.cubicol.domain.usecase.splash.GetSplashUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel

interface SplashNavigator {
    fun openLogin()
    fun openHome()
}

class SplashViewModel(val useCase: GetSplashUseCase) : BaseViewModel<SplashNavigator>()
