/*
 * Registers the publications API, created once from the "SERVICE" Retrofit, and a use case built
 * fresh for each injection.
 */
package app.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.PublishService
import retrofit2.Retrofit

/** The school's publications: the photo gallery. */
val mediaModule = module {
    single { get<Retrofit>(named("SERVICE")).create(PublishService::class.java) }
    factory { GetPublishUseCase(get()) }
}
