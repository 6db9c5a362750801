package app.di

import datasource.MessagingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.NotificationRepository

object NotificationRepositoryDefinition : (Scope, ParametersHolder) -> NotificationRepository {
    /**
     * Its dependencies are the unqualified MessagingDataSource, the main service and the session;
     * parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepository = NotificationRepository(scope.get<MessagingDataSource>(), scope.get(), scope.get())
}
