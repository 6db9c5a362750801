/*
 * Builds a ListenerHost.Impl for Koin from the scope's Retrofit and Config, handing it back as
 * Any.
 */
package app.di

import mg.Config
import ng.ListenerHost
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ListenerHostDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Uses the Retrofit registered under the name SERVICE, the same qualifier the other host
        // definitions use.
        val client = scope.get(qualifier = named("SERVICE"), clazz = Retrofit::class) as Retrofit
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ListenerHost.Impl(client, config)
    }
}
