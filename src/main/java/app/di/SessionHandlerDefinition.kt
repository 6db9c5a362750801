package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import sj.Client
import mg.Config
import ng.SessionHost

object SessionHandlerDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val client = scope.get(qualifier = Qualifier2("SERVICE"), clazz = Client::class) as Client
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        // Same inputs as SessionServiceDefinition, but wrapped in SessionHost.Impl rather than
        // ServiceHost.Impl.
        return SessionHost.Impl(client, config)
    }
}
