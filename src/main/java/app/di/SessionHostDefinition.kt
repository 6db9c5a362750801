/*
 * Builds SessionHost.Impl from the "SERVICE"-qualified Retrofit and the unqualified mg.Config, for
 * use as a Koin definition.
 */
package app.di

import mg.Config
import ng.SessionHost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SessionHostDefinition {
    /**
     * Returns Any, so the type Koin binds depends on how this is registered.
     */
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The as casts throw if the resolved instance is not of the expected class.
        val client = scope.get(qualifier = named("SERVICE"), clazz = Retrofit::class) as Retrofit
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        // Same inputs as ServiceHostDefinition, but wrapped in SessionHost.Impl rather than
        // ServiceHost.Impl.
        return SessionHost.Impl(client, config)
    }
}
