package app.di2

import app.courier.ui.CourierSendViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourierSendViewModelDefinition : Function2<Scope, ParametersHolder, CourierSendViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourierSendViewModel {
        // Each get() resolves the type of its constructor slot: the session, seven use cases and
        // five mappers.
        return CourierSendViewModel(
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get()
        )
    }
}
