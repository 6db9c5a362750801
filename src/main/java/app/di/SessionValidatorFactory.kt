/*
 * Creates a SessionValidator without dependencies, ignoring scope and parameters.
 */
package app.di

import app.session.SessionValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SessionValidatorFactory = { _: Scope, _: ParametersHolder -> SessionValidator() }
