/*
 * Returns a fresh TextFormatter on each call; it needs no scope dependencies.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import format.TextFormatter

internal object TextFormatterDefinition : Function2<Scope, ParametersHolder, TextFormatter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TextFormatter = TextFormatter()
}
