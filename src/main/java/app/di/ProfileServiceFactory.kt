/*
 * Builds a ProfileService from two dependencies resolved from the scope; parameters are ignored.
 */
package app.di

import app.interactor.ProfileService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val ProfileServiceFactory = { scope: Scope, _: ParametersHolder -> ProfileService(scope.get(), scope.get()) }
