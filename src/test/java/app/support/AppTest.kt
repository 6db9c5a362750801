package app.support

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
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

    /**
     * Runs the main looper until [done] holds (use cases hop to a background thread and back). The
     * timeout counts the sleeps between tries: Robolectric holds the clock still.
     */
    fun <T> waitFor(timeoutMs: Long = 30_000, done: () -> T?): T {
        repeat((timeoutMs / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Opens the app from its launcher and logs in on the login screen as [user] does; [beforeMain]
     * runs once the server has answered, before the main screen opens.
     */
    fun logIn(user: String, password: String = "clave123", beforeMain: () -> Unit = {}): MainActivity {
        grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        login.viewDataBinding.userText.setText(user)
        login.viewDataBinding.passwordText.setText(password)
        login.viewDataBinding.actionButton.performClick()
        val next = waitFor { shadowOf(login).nextStartedActivity }
        beforeMain()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }
}
