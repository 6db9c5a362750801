/*
 * Builds a StoreService for Koin from the Store and Cache resolved in the given scope.
 */
package app.di

import ng.Store
import wf.Cache
import qg.StoreService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreServiceDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup is unqualified, so the scope needs a default binding for each type.
        val store = scope.get(qualifier = null, clazz = Store::class) as Store
        val cache = scope.get(qualifier = null, clazz = Cache::class) as Cache
        return StoreService(store, cache)
    }
}
