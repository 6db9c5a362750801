/*
 * Builds a SessionService from two scope-resolved dependencies; parameters are ignored.
 */
package app.di

import app.interactor.SessionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SessionServiceFactory = { scope: Scope, _: ParametersHolder -> SessionService(scope.get(), scope.get()) }
