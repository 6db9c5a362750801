/*
 * Creates a SessionTracker with no dependencies, ignoring scope and parameters.
 */
package app.di

import app.session.SessionTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SessionTrackerFactory = { _: Scope, _: ParametersHolder -> SessionTracker() }
