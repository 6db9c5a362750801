package app.di2

import courierstore.CourierStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourierStoreDefinition : Function2<Scope, ParametersHolder, CourierStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourierStore {
        // Nothing is resolved: each call creates a new CourierStore, and p1 and p2 go unused.
        return CourierStore(

        )
    }
}
