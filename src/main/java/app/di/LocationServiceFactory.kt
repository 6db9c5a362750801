/*
 * Builds a LocationService from two dependencies the scope resolves by type; parameters are
 * ignored.
 */
package app.di

import app.interactor.LocationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val LocationServiceFactory = { scope: Scope, _: ParametersHolder -> LocationService(scope.get(), scope.get()) }
