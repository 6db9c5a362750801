package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import format.TimeFormatter

internal object TimeFormatterDefinition : Function2<Scope, ParametersHolder, TimeFormatter> {
	/**
	 * TimeFormatter has no dependencies; nothing is resolved from the scope.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): TimeFormatter = TimeFormatter()
}
