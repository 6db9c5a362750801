/*
 * Creates a ProfileFormatter without dependencies, ignoring scope and parameters.
 */
package app.di

import app.profile.ProfileFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ProfileFormatterFactory = { _: Scope, _: ParametersHolder -> ProfileFormatter() }
