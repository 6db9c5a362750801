package app.support

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity

/**
 * The README's start command: opens the app from its launcher as a user does, follows it to each
 * screen it hands on to, and writes a PNG of each under target/. A run, not a test: the default
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    private fun shot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen ${activity.javaClass.simpleName} -> ${file.absolutePath}")
    }

    @Test
    fun start() {
        AppTest.grantNotifications()
        val server = AppTest.startServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shot(splash, "1-splash")
        val next = AppTest.waitFor { shadowOf(splash).nextStartedActivity }
        val nextClass = try {
            Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        } catch (missing: ClassNotFoundException) {
            return println("hands on to ${next.component!!.className}, not in the build yet")
        }
        val screen = Robolectric.buildActivity(nextClass, next).setup().get()
        // the screen's first answers from the stand-in
        AppTest.waitFor { if (server.received.isNotEmpty()) true else null }
        Thread.sleep(500)
        shot(screen, "2-" + nextClass.simpleName)
        if (screen is LoginActivity) {
            // the family user logs in; the app keeps the session
            screen.viewDataBinding.userText.setText("familia01")
            screen.viewDataBinding.passwordText.setText("clave123")
            screen.viewDataBinding.actionButton.performClick()
            AppTest.waitFor { shadowOf(screen).nextStartedActivity }
            // the app opened again: the stored session reaches the main screen
            val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val home = AppTest.waitFor { shadowOf(again).nextStartedActivity }
            val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
            AppTest.waitFor { main.viewDataBinding.myIncludeNav.rvMenu.adapter?.itemCount?.takeIf { it > 0 } }
            Thread.sleep(500)
            shot(main, "3-MainActivity")
            main.openDrawer()
            repeat(20) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                main.window.decorView.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
            }
            shot(main, "4-MainActivity-menu")
        }
        server.stop()
    }
}
