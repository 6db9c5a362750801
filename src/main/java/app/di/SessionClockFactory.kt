/*
 * Creates a SessionClock without dependencies, ignoring scope and parameters.
 */
package app.di

import app.session.SessionClock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SessionClockFactory = { _: Scope, _: ParametersHolder -> SessionClock() }
