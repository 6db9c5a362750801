/*
 * Builds a SessionListProvider around the AdapterAllLists instance, requested explicitly by type
 * from the Koin scope.
 */
package app.di

import app.adapter.AdapterAllLists
import app.session.SessionListProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val SessionListProviderFactory = { scope: Scope, _: ParametersHolder -> SessionListProvider(scope.get<AdapterAllLists>()) }
