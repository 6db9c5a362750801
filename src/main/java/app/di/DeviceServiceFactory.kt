/*
 * Builds a DeviceService from one dependency resolved from the scope; parameters are unused.
 */
package app.di

import app.interactor.DeviceService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val DeviceServiceFactory = { scope: Scope, _: ParametersHolder -> DeviceService(scope.get()) }
