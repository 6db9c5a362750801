package app.di

import com.google.firebase.messaging.FirebaseMessaging

object FirebaseMessagingDefinition : (dd.b_2, ad.a_2) -> FirebaseMessaging {
    /**
     * Returns the library's shared default instance rather than constructing a new one.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): FirebaseMessaging = FirebaseMessaging.getInstance()
}
