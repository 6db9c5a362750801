/*
 * Builds a PaymentService from two scope-resolved dependencies; being public, it is visible beyond
 * this file.
 */
package app.di

import app.interactor.PaymentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PaymentServiceFactory = { scope: Scope, _: ParametersHolder -> PaymentService(scope.get(), scope.get()) }
