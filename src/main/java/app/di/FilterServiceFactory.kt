/*
 * Builds a FilterService from a single scope-resolved dependency; parameters are ignored.
 */
package app.di

import app.interactor.FilterService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val FilterServiceFactory = { scope: Scope, _: ParametersHolder -> FilterService(scope.get()) }
