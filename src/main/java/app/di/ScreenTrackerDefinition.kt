/*
 * Returns a new ScreenTracker on every invocation, taking nothing from the scope or the
 * parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import tracking.ScreenTracker

internal object ScreenTrackerDefinition : Function2<Scope, ParametersHolder, ScreenTracker> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenTracker = ScreenTracker()
}
