/*
 * Koin definition that returns a new DefaultSessionMapper on each call, ignoring both scope and
 * parameters.
 */
package app.di

import session.DefaultSessionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultSessionMapperDefinition : (Scope, ParametersHolder) -> DefaultSessionMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultSessionMapper = DefaultSessionMapper()
}
