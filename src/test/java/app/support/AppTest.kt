package app.support

import android.Manifest
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the app's tests share: the app as Robolectric starts it, and waiting for its background work. */
object AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The user allows notifications when the splash asks. */
    fun grantNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Runs the main looper until [done] holds (use cases hop to a background thread and back). */
    fun <T> waitFor(timeoutMs: Long = 10_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
