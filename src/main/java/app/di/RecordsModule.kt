/*
 * Registers the records API and a PaymentServiceFactory-built single, which are shared. Use cases
 * and mappers for payments, medical attention and incidents are rebuilt per injection.
 */
package app.di

import app.interactor.RecordsApi
import app.medical2.MedicalAttentionMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.incidence.GetIncidenceUseCase
import pe.com.priririo.cubicol.domain.usecase.medical_attention.GetMedicalAttentionUseCase
import pe.com.priririo.cubicol.domain.usecase.payment.GetDownloadRecordCRUseCase
import pe.com.priririo.cubicol.domain.usecase.payment.GetPaymentUseCase
import retrofit2.Retrofit
import wh.IncidenceMapper

/** Payments, medical attention and incidents. */
val recordsModule = module {
    single { get<Retrofit>(named("SERVICE")).create(RecordsApi::class.java) }
    // The definition object is passed instead of a lambda. Koin calls it with the scope and
    // parameters, and its return type sets the bound type.
    single(definition = PaymentServiceFactory)
    factory { GetPaymentUseCase(get()) }
    factory { GetDownloadRecordCRUseCase(get()) }
    factory { GetMedicalAttentionUseCase(get()) }
    factory { GetIncidenceUseCase(get()) }
    factory { MedicalAttentionMapper(get()) }
    factory { IncidenceMapper() }
}
