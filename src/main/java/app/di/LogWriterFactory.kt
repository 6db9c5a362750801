/*
 * Creates a LogWriter with no dependencies, ignoring scope and parameters.
 */
package app.di

import app.logging.LogWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val LogWriterFactory = { _: Scope, _: ParametersHolder -> LogWriter() }
