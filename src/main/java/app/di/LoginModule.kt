package app.di

import login.mapper.LoginModelMapper
import loginscreen.LoginViewModel
import network.Config
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.login.GetGoogleLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetSchoolUseCase
import platform.ContextProvider
import remote.UserRemoteSource

// The school's data and logging in: the user's remote source on the SERVICE Retrofit, the login
// use cases and the login screen's model.
val loginModule = module {
    single { ContextProvider(androidContext()) }
    single<Config> { ConfigDefinition(this, it) }
    single<UserRemoteSource> { UserRemoteSourceDefinition(this, it) }
    factory { LoginModelMapper(get()) }
    factory { GetSchoolUseCase(get()) }
    factory { GetLoginUseCase(get(), get()) }
    factory { GetGoogleLoginUseCase(get(), get()) }
    viewModel { LoginViewModel(get(), get(), get(), get(), get()) }
}
