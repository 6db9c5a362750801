/*
 * Builds a ServiceHost.Impl for Koin from the scope's Retrofit and Config, handing it back as Any.
 */
package app.di

import mg.Config
import ng.ServiceHost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ServiceHostDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolves only the SERVICE-qualified Retrofit, so an unnamed Retrofit binding does not
        // satisfy this lookup.
        val client = scope.get(qualifier = named("SERVICE"), clazz = Retrofit::class) as Retrofit
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ServiceHost.Impl(client, config)
    }
}
