/*
 * Builds QualificationService.Impl from the Retrofit registered under the "SERVICE_QUALIFICATION"
 * qualifier and the unqualified Config, both pulled from the scope. If either registration is
 * missing, scope.get throws before construction.
 */
package app.di

import config.Config
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import service.QualificationService

object ServiceQualificationFactory : Function2<Scope, ParametersHolder, QualificationService> {
    override fun invoke(scope: Scope, args: ParametersHolder): QualificationService =
        QualificationService.Impl(
            client = scope.get<Retrofit>(named("SERVICE_QUALIFICATION")),
            config = scope.get<Config>(),
        )
}
