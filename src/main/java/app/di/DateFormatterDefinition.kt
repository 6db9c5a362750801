/*
 * Definition function that returns a new DateFormatter on each call, taking nothing from the scope
 * or the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import format.DateFormatter

internal object DateFormatterDefinition : Function2<Scope, ParametersHolder, DateFormatter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DateFormatter = DateFormatter()
}
