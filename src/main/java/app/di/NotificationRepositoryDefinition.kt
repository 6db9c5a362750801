package app.di

import datasource.MessagingDataSource
import repository.NotificationRepository

object NotificationRepositoryDefinition : (dd.b_2, ad.a_2) -> NotificationRepository {
    /**
     * Its only dependency is the unqualified MessagingDataSource; parameters go unused.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): NotificationRepository = NotificationRepository(scope.a<MessagingDataSource>(null, MessagingDataSource::class, null))
}
