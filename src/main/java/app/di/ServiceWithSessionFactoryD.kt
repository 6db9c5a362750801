/*
 * Resolves the "SERVICE" Retrofit and the unqualified Config from the scope and passes both to
 * SessionServiceD.Impl. Nothing from the parameters is read.
 */
package app.di

import config.Config
import service.SessionServiceD
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ServiceWithSessionFactoryD : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any =
        SessionServiceD.Impl(
            client = scope.get<Retrofit>(named("SERVICE")),
            config = scope.get<Config>(),
        )
}
