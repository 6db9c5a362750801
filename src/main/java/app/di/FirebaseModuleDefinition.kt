package app.di

import datasource.MessagingDataSource
import org.koin.core.module.Module

object FirebaseModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registers FirebaseMessaging, with a null qualifier and Single scope;
        // resolving it invokes FirebaseMessagingDefinition.
        module.single(definition = FirebaseMessagingDefinition)
        // The push data source on it, and the notification repository on that.
        module.single<MessagingDataSource>(definition = MessagingDataSourceDefinition)
        module.single(definition = NotificationRepositoryDefinition)
    }
}
