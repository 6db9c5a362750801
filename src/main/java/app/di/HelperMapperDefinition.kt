/*
 * Koin definition creating a new HelperMapper per call; neither scope nor parameters are used.
 */
package app.di

import mapper.HelperMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelperMapperDefinition : (Scope, ParametersHolder) -> HelperMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HelperMapper = HelperMapper()
}
