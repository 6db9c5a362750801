/*
 * Creates a SettingsFormatter with no dependencies, ignoring scope and parameters.
 */
package app.di

import app.settings.SettingsFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SettingsFormatterFactory = { _: Scope, _: ParametersHolder -> SettingsFormatter() }
