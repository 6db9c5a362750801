package app.support

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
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
     * keeps the folders of the first app it served (each test has its own), so it forgets them;
     * Firebase keeps that app and its token store, so it starts again for this one, and the phone
     * has its push token.
     */
    fun startServer(): SchoolServer = SchoolServer.start().also {
        KoinJavaComponent.get<UserSession>(UserSession::class.java).setServerUrl(it.url())
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        FirebaseApp.clearInstancesForTest()
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(app)
        feedPushToken("token-del-telefono")
    }

    /**
     * The phone got [token] from Firebase (no Firebase service answers here): kept where Firebase
     * keeps it, by sender, so that the app's token request is answered with it.
     */
    fun feedPushToken(token: String) {
        @Suppress("DEPRECATION") val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val kept = JSONObject().put("token", token).put("appVersion", "$version").put("timestamp", System.currentTimeMillis())
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|${FirebaseApp.getInstance().options.gcmSenderId}|*", kept.toString()).commit()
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
