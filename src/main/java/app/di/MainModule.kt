/*
 * Wires the main screen with Koin. One MainService and one MainRepository are shared across the
 * container, while use cases and menu mappers are built fresh per injection. It also registers
 * view models for the main, file explorer and ConfigNot screens.
 */
package app.di

import app.main.MainRepository
import app.main.MainService
import app.main.MainViewModel
import menu.RightMenuMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotViewModel
import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerViewModel
import pe.com.priririo.cubicol.domain.usecase.advertising.GetAdvertisingUseCase
import pe.com.priririo.cubicol.domain.usecase.checkApp.GetCheckAppUseCase
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.configNot.GetConfigNotUseCase
import pe.com.priririo.cubicol.domain.usecase.configNot.GetSaveConfigNotUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMTokenUseCase
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.domain.usecase.rightUserMenu.GetRightUserMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetCountPushUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeleteAllPushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.selectSon.GetSelectSonUseCase
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import retrofit2.Retrofit
import ui.CourierMenuMapper

// The main screen: its server calls, push messaging, mappers and view model.
val mainModule = module {
    // Retrofit.create builds the MainService implementation once, and every consumer shares it.
    // This throws at first resolution if no Retrofit is named "SERVICE".
    single { get<Retrofit>(named("SERVICE")).create(MainService::class.java) }
    // Also a single, so the repository lives as long as the Koin container.
    single { MainRepository(get()) }
    factory { GetCourierMenuUseCase(get()) }
    factory { GetRightUserMenuUseCase(get()) }
    factory { GetFCMSubscribeUseCase(get()) }
    factory { GetFCMTokenUseCase(get()) }
    factory { GetCountPushUseCase(get()) }
    factory { GetDeleteAllPushDataUseCase(get()) }
    factory { GetSelectSonUseCase(get()) }
    factory { GetCheckAppUseCase(get()) }
    factory { GetUpdateVersionUseCase(get()) }
    factory { GetAdvertisingUseCase(get()) }
    factory { GetLoginWebViewUseCase(get()) }
    factory { GetConfigLoginUseCase(get()) }
    factory { CourierMenuMapper() }
    factory { RightMenuMapper() }
    // Each of the eighteen positional get() calls is typed by the constructor parameter in that
    // position. A new MainViewModel parameter needs one more get() here and a registered
    // definition of its type.
    viewModel {
        MainViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(),
            get(),
            get(),
            get(), get(), get()
        )
    }
    viewModel { FileExplorerViewModel() }
    // These are declared after the view model that may use them. Koin looks definitions up at
    // resolution time, so their order inside a module does not matter.
    factory { GetConfigNotUseCase(get()) }
    factory { GetSaveConfigNotUseCase(get()) }
    viewModel { ConfigNotViewModel(get(), get(), get()) }
}
