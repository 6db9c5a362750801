/*
 * Registers the splash screen: a use case built per injection and a view model with one dependency
 * resolved by type.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.splash.GetSplashUseCase
import pe.com.priririo.cubicol.features.ui.splash.SplashViewModel

val splashModule = module {
    factory { GetSplashUseCase(get()) }
    viewModel { SplashViewModel(get()) }
}
