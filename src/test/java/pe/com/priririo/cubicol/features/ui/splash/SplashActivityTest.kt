/*
 * Checks which screen the splash opens: the login screen when no session is stored, or the main
 * screen after logIn. screenAfterSplash grants notifications, builds and sets up the splash, then
 * waits for the next started activity and returns its class name.
 */
package pe.com.priririo.cubicol.features.ui.splash

import app.support.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After fun tearDown() { stopKoin() }

    private fun screenAfterSplash(): String {
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // !! requires the started intent to name an explicit component.
        return AppTest.waitFor { shadowOf(splash).nextStartedActivity }.component!!.className
    }

    @Test
    fun anEmptySessionOpensTheLogin() {
        assertEquals("pe.com.priririo.cubicol.features.ui.login.LoginActivity", screenAfterSplash())
    }

    @Test
    fun aStoredSessionOpensTheMainScreen() {
        val server = AppTest.startServer()
        AppTest.logIn("familia01")
        assertEquals("pe.com.priririo.cubicol.features.ui.main.MainActivity", screenAfterSplash())
        // Only this test starts a server, so it stops the server here rather than in tearDown.
        server.stop()
    }
}
