/*
 * Returns a new NumberFormatter on each invocation, using neither the scope nor the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import format.NumberFormatter

internal object NumberFormatterDefinition : Function2<Scope, ParametersHolder, NumberFormatter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NumberFormatter = NumberFormatter()
}
