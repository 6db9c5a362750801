package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import sj.Client
import mg.Config
import ng.ClientHost

object ClientServiceDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A missing "SERVICE" Client fails here, either in the lookup or in the non-null cast.
        val client = scope.get(qualifier = Qualifier2("SERVICE"), clazz = Client::class) as Client
        val config = scope.get(qualifier = null, clazz = Config::class) as Config
        return ClientHost.Impl(client, config)
    }
}
