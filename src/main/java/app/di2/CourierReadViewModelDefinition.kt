package app.di2

import app.courier.ui.CourierReadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourierReadViewModelDefinition : Function2<Scope, ParametersHolder, CourierReadViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourierReadViewModel {
        // Session, read use case, mapper, move (to the trash) and download use cases.
        return CourierReadViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
