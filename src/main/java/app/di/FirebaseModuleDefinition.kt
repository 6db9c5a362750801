package app.di

import com.google.firebase.messaging.FirebaseMessaging

object FirebaseModuleDefinition : (zc.a_2) -> Unit {
    override fun invoke(module: zc.a_2) {
        val firebaseMessagingDefinition = FirebaseMessagingDefinition
        val scope = vc.c_2.Single
        val options = module.a(false)
        // Registers only FirebaseMessaging, with a null qualifier, Single scope and an empty list;
        // resolving it invokes FirebaseMessagingDefinition.
        vc.a_2(
            module.a,
            FirebaseMessaging::class,
            null,
            firebaseMessagingDefinition,
            scope,
            emptyList(),
            options
        ).let { definition ->
            r3.f_2.f(module.d, definition)
        }
    }
}
