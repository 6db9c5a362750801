/*
 * Koin definition function; each invoke constructs a new DataStorage, ignoring the scope and
 * parameters.
 */
package app.di

import storage.DataStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataStorageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any = DataStorage()
}
