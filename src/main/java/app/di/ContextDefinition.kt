/*
 * Resolves the Android Context from the Koin scope and wraps it in a new ContextService;
 * parameters are ignored.
 */
package app.di

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.error.MissingAndroidContextException
import platform.ContextService

internal object ContextDefinition : Function2<Scope, ParametersHolder, ContextService> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ContextService {
		val context = try {
			scope.get<Context>()
		} catch (e: Exception) {
			throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
		}
		return ContextService(context)
	}
}
