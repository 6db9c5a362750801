/*
 * Constructs a new ExtraStore on each call; the Koin scope and parameters are unused.
 */
package app.di

import store.ExtraStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExtraStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any = ExtraStore()
}
