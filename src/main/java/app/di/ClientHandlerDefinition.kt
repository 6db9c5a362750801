package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import sj.Client
import mg.Config
import ng.ListenerHost

object ClientHandlerDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Requires the Client registered with qualifier "SERVICE"; the `as` cast throws on another
        // type.
        val client = scope.get(qualifier = Qualifier2("SERVICE"), clazz = Client::class) as Client
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ListenerHost.Impl(client, config)
    }
}
