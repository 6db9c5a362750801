/*
 * Produces SessionServiceF.Impl, taking its client from the "SERVICE"-qualified Retrofit and its
 * Config from the same scope. The parameters are unused.
 */
package app.di

import config.Config
import service.SessionServiceF
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ServiceWithSessionFactoryF : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any =
        SessionServiceF.Impl(
            client = scope.get<Retrofit>(named("SERVICE")),
            config = scope.get<Config>(),
        )
}
