/*
 * Builds a ClientHost.Impl for Koin from the scope's Retrofit and Config, handing it back as Any.
 */
package app.di

import mg.Config
import ng.ClientHost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ClientHostDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Asks only for the Retrofit bound under the name SERVICE, not an unqualified Retrofit.
        val client = scope.get(qualifier = named("SERVICE"), clazz = Retrofit::class) as Retrofit
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ClientHost.Impl(client, config)
    }
}
