package datasource

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The phone's push messaging (Firebase): its token. */
interface MessagingDataSource {
    suspend fun token(): String

    class Impl(private val messaging: Lazy<FirebaseMessaging>) : MessagingDataSource {
        override suspend fun token(): String = suspendCoroutine { continuation ->
            messaging.value.token.addOnCompleteListener { task ->
                if (task.isSuccessful) continuation.resume(task.result ?: "")
                else continuation.resumeWithException(task.exception ?: IllegalStateException("no token"))
            }
        }
    }
}
