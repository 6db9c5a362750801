/*
 * Definition function that constructs a new TimeFormatter on every call, with no dependencies.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import format.TimeFormatter

internal object TimeFormatterDefinition : Function2<Scope, ParametersHolder, TimeFormatter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TimeFormatter = TimeFormatter()
}
