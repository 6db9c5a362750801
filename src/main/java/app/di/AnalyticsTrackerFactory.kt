/*
 * Creates an AnalyticsTracker without dependencies, ignoring both scope and parameters.
 */
package app.di

import app.analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val AnalyticsTrackerFactory = { _: Scope, _: ParametersHolder -> AnalyticsTracker() }
