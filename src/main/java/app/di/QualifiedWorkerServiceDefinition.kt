package app.di

import config.Config
import datasource.WorkerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedWorkerServiceDefinition : (Scope, ParametersHolder) -> WorkerDataSource.Impl {
    /**
     * Takes the retrofit2.Retrofit bound to qualifier "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkerDataSource.Impl = WorkerDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
