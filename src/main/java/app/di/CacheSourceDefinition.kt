/*
 * Koin definition function that builds a CacheSource.Impl around the Repository resolved from the
 * given scope; the parameters holder is never read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.CacheSource
import storage.Repository

internal object CacheSourceDefinition : Function2<Scope, ParametersHolder, CacheSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CacheSource.Impl =
			CacheSource.Impl(scope.get<Repository>())
}
