package app.di

import library.LibraryDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryFileUseCase
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryUseCase
import remote.CatalogRemoteSource
import remote.DownloadRemoteSource

/** The school's virtual library: its catalog and its books' files, on the SERVICE Retrofit. */
val libraryModule = module {
    single<CatalogRemoteSource> { CatalogRemoteSourceDefinition(this, it) }
    single<DownloadRemoteSource> { DownloadRemoteSourceDefinition(this, it) }
    factory { GetLibraryUseCase(get()) }
    factory { GetLibraryFileUseCase(get()) }
    viewModel { LibraryDetailViewModel(get(), get()) }
}
