package app.di

import service.ServiceMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; every invocation constructs a new ServiceMapper.
 */
object ServiceMapperDefinition : (Scope, ParametersHolder) -> ServiceMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ServiceMapper = ServiceMapper()
}
