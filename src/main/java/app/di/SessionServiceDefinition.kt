package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import sj.Client
import mg.Config
import ng.ServiceHost

object SessionServiceDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Uses the Client bound under the "SERVICE" qualifier, not an unqualified Client binding.
        val client = scope.get(qualifier = Qualifier2("SERVICE"), clazz = Client::class) as Client
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ServiceHost.Impl(client, config)
    }
}
