/*
 * Builds a PaymentViewModel for Koin from four scope lookups; each get() infers its type from the
 * constructor slot it fills, and p2 goes unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import bi.PaymentViewModel

object PaymentViewModelDefinition : Function2<Scope, ParametersHolder, PaymentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentViewModel {
        return PaymentViewModel(
            p1.get()/* GetPaymentUseCase */,
            p1.get()/* GetDownloadRecordCRUseCase */,
            p1.get(),
            p1.get()
        )
    }
}
