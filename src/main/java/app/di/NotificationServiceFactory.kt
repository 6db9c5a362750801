/*
 * Builds a NotificationService from two dependencies resolved by type from the scope; parameters
 * are ignored.
 */
package app.di

import app.interactor.NotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val NotificationServiceFactory = { scope: Scope, _: ParametersHolder -> NotificationService(scope.get(), scope.get()) }
