/*
 * Koin definition that constructs a new LocalStoreMapper each time it runs, with scope and
 * parameters unused.
 */
package app.di

import localstore.LocalStoreMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalStoreMapperDefinition : (Scope, ParametersHolder) -> LocalStoreMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStoreMapper = LocalStoreMapper()
}
