/*
 * Koin definition returning FirebaseMessaging.getInstance(), the default app's messaging object,
 * without touching scope or parameters.
 */
package app.di

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseMessagingDefinition : (Scope, ParametersHolder) -> FirebaseMessaging {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseMessaging = FirebaseMessaging.getInstance()
}
