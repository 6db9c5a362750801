package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment.PaymentViewModel

object PaymentViewModelDefinition : Function2<Scope, DefinitionParameters, PaymentViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PaymentViewModel {
        // The get() calls look alike; each takes its type from the constructor parameter in that
        // position.
        return PaymentViewModel(
            p1.get()/* GetPaymentUseCase */,
            p1.get()/* GetDownloadRecordCRUseCase */,
            p1.get(),
            p1.get()
        )
    }
}
