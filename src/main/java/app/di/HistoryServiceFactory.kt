/*
 * Builds a HistoryService from one dependency resolved from the scope; parameters unused.
 */
package app.di

import app.interactor.HistoryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val HistoryServiceFactory = { scope: Scope, _: ParametersHolder -> HistoryService(scope.get()) }
