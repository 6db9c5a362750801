package app.support

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import session.UserSession
import stubs.SchoolServer

/** What the app's tests share: the app as Robolectric starts it, and waiting for its background work. */
object AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the school server's stand-in and points the app's server setting at it. FileProvider
     * keeps the folders of the first app it served (each test has its own), so it forgets them.
     */
    fun startServer(): SchoolServer = SchoolServer.start().also {
        KoinJavaComponent.get<UserSession>(UserSession::class.java).setServerUrl(it.url())
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    /** The user allows notifications when the splash asks. */
    fun grantNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Runs the main looper until [done] holds (use cases hop to a background thread and back). */
    fun <T> waitFor(timeoutMs: Long = 30_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
