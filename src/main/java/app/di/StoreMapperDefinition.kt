package app.di

import store.StoreMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreMapperDefinition : (Scope, ParametersHolder) -> StoreMapper {
    /**
     * Has no dependencies; each invocation returns a freshly constructed StoreMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreMapper = StoreMapper()
}
