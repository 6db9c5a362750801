/*
 * Koin definition producing a fresh CacheMapper per invocation, using neither scope nor
 * parameters.
 */
package app.di

import mapper.CacheMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheMapperDefinition : (Scope, ParametersHolder) -> CacheMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheMapper = CacheMapper()
}
