package app.di

import com.google.firebase.messaging.FirebaseMessaging
import datasource.MessagingDataSource

object MessagingServiceDefinition : (dd.b_2, ad.a_2) -> MessagingDataSource.Impl {
    /**
     * Resolves the FirebaseMessaging that FirebaseModule registers; no qualifier is used.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): MessagingDataSource.Impl = MessagingDataSource.Impl(scope.a<FirebaseMessaging>(null, FirebaseMessaging::class, null))
}
