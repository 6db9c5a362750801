/*
 * Builds a SettingsService from two dependencies resolved by type from the scope; parameters are
 * ignored.
 */
package app.di

import app.interactor.SettingsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SettingsServiceFactory = { scope: Scope, _: ParametersHolder -> SettingsService(scope.get(), scope.get()) }
