/*
 * Koin definition building MessagingDataSource.Impl; inject hands it a Lazy, so FirebaseMessaging
 * is resolved on first access rather than when this definition runs.
 */
package app.di

import com.google.firebase.messaging.FirebaseMessaging
import datasource.MessagingDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MessagingDataSourceDefinition : (Scope, ParametersHolder) -> MessagingDataSource.Impl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagingDataSource.Impl = MessagingDataSource.Impl(scope.inject<FirebaseMessaging>())
}
