/*
 * Returns a fresh InputValidator on every call; it needs no dependencies from the scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import validation.InputValidator

internal object InputValidatorDefinition : Function2<Scope, ParametersHolder, InputValidator> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): InputValidator = InputValidator()
}
