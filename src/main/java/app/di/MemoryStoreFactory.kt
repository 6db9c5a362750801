/*
 * Each invoke returns a new MemoryStore; the Koin scope and parameters play no part.
 */
package app.di

import memory.MemoryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MemoryStoreFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any = MemoryStore()
}
