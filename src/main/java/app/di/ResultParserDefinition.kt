/*
 * Definition function that constructs a new ResultParser on every call, with no dependencies.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import result.ResultParser

internal object ResultParserDefinition : Function2<Scope, ParametersHolder, ResultParser> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ResultParser = ResultParser()
}
