package app.di

import config.Config
import datasource.WorkerDataSource

object QualifiedWorkerServiceDefinition : (dd.b_2, ad.a_2) -> WorkerDataSource.Impl {
    /**
     * Takes the sj.d0_2 bound to qualifier "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): WorkerDataSource.Impl = WorkerDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
