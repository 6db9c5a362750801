/*
 * Builds an AccountService from two scope-resolved dependencies; injection parameters are ignored.
 */
package app.di

import app.interactor.AccountService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val AccountServiceFactory = { scope: Scope, _: ParametersHolder -> AccountService(scope.get(), scope.get()) }
