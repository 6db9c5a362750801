/*
 * Drives the login screen under Robolectric against a stub school server that is started fresh for
 * each test. setUp starts the server, and every test reaches the screen through the splash.
 * tearDown stops the server and then Koin, so the next test builds a new dependency graph.
 * openLogin, logIn and nextScreen are the shared steps. The assertions then read the view binding,
 * the requests the server recorded through got, the server's JSON state and the UserSession taken
 * from Koin. The tests that reroute an endpoint do so after openLogin, so the splash's own loads
 * still succeed.
 */
package pe.com.priririo.cubicol.features.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import app.support.AppTest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: SchoolServer
    /**
     * This is a getter, not a stored value, so every access fetches UserSession from whatever Koin
     * graph is running at that moment.
     */
    private val session get() = get<UserSession>(UserSession::class.java)
    /**
     * openLogin keeps the controller so a test can later drive the same activity through pause,
     * stop, restart and resume.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<LoginActivity>

    @Before fun setUp() {
        server = AppTest.startServer()
    }

    @After fun tearDown() {
        server.stop()
        // Koin is global state, and stopping it lets the next test start its own graph instead of
        // reusing this one.
        stopKoin()
    }

    /** The login screen as the splash opens it, once the school's data has loaded. */
    private fun openLogin(): LoginActivity {
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash chooses the next screen itself. Its started intent is replayed below, so
        // LoginActivity gets exactly the extras the splash gave it.
        val intent = AppTest.waitFor { shadowOf(splash).nextStartedActivity }
        controller = Robolectric.buildActivity(LoginActivity::class.java, intent)
        val login = controller.setup().get()
        // setup returns before the school has loaded. The block gives null while the name text is
        // empty, so this wait ends only once the server's school is bound to the view.
        AppTest.waitFor { login.viewDataBinding.schoolNameText.text.toString().ifEmpty { null } }
        return login
    }

    /**
     * Fills both fields and clicks button, which defaults to the action button. The icon-button
     * test passes the icon button instead.
     */
    private fun LoginActivity.logIn(user: String, password: String, button: View = viewDataBinding.actionButton) {
        viewDataBinding.userText.setText(user)
        viewDataBinding.passwordText.setText(password)
        button.performClick()
    }

    /**
     * Gives the class name of the next started activity. The !! throws if that intent names no
     * component.
     */
    private fun nextScreen(activity: Activity) = AppTest.waitFor { shadowOf(activity).nextStartedActivity }.component!!.className

    @Test
    fun showsTheSchoolLoadedFromTheServerAndKeepsIt() {
        val login = openLogin()
        with(login.viewDataBinding) {
            assertEquals("Colegio Alexander Fleming", schoolNameText.text.toString())
            assertEquals("Av. Los Álamos 245", schoolAddressText.text.toString())
            assertEquals("Miraflores, Lima, Lima, Perú", schoolLocationText.text.toString())
            assertEquals("(01) 555-0142", schoolPhoneText.text.toString())
            assertEquals("www.colegio.example", schoolWebsiteText.text.toString())
            assertEquals("Correo informes@colegio.example", emailText.text.toString())
            assertEquals(View.VISIBLE, signInButton.visibility)
        }
        assertEquals("Colegio Alexander Fleming", session.getSchoolName())
        // Exactly one login/school request is made across the splash and the login screen.
        assertEquals(1, server.got("login/school").size)
    }

    @Test
    fun aFailedLoadIsToldAndTheStoredSchoolStaysShown() {
        openLogin()
        // The route is replaced only after the first load has stored the school. The new activity
        // therefore fails while the session still holds the name.
        server.route("login/school") { throw IllegalStateException("down") }
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A handler that throws reaches the app as an HTTP 500, and the toast starts with that
        // text.
        assertTrue(AppTest.waitFor { ShadowToast.getTextOfLatestToast() }.startsWith("HTTP 500"))
        assertEquals("Colegio Alexander Fleming", again.viewDataBinding.schoolNameText.text.toString())
        // Two requests: the first load during openLogin, plus the failed one made by the new
        // activity.
        assertEquals(2, server.got("login/school").size)
    }

    @Test
    fun logsInAFamilyAndOpensTheMainScreen() {
        val login = openLogin()
        login.logIn("familia01", "clave123")
        assertEquals("pe.com.priririo.cubicol.features.ui.main.MainActivity", nextScreen(login))
        val sent = server.got("login").single()
        assertEquals("familia01", sent.param("usuario"))
        assertEquals("clave123", sent.param("clave"))
        assertEquals("familia01", session.getUser())
        assertEquals("clave123", session.getPwd())
        // The token saved in the session must be one that the server registered under its sessions
        // object.
        assertTrue(server.state.getAsJsonObject("sessions").has(session.getToken()))
        assertEquals("FAM", session.getUserType())
        assertEquals("#1565C0", session.getPrimaryColor())
        // getLoginSons holds a JSON array. For this family it lists A001 and A002 in order, and
        // the first child carries the same token as the session.
        val sons = JsonParser.parseString(session.getLoginSons()).asJsonArray
        assertEquals(listOf("A001", "A002"), sons.map { it.asJsonObject["alucod"].asString })
        assertEquals(session.getToken(), sons[0].asJsonObject["token"].asString)
    }

    @Test
    fun theIconButtonLogsInTooAStudent() {
        val login = openLogin()
        login.logIn("alumno01", "clave123", login.viewDataBinding.iconButton)
        assertEquals("pe.com.priririo.cubicol.features.ui.main.MainActivity", nextScreen(login))
        assertEquals("ALU", session.getUserType())
        // A student account stores a list with one element.
        assertEquals(1, JsonParser.parseString(session.getLoginSons()).asJsonArray.size())
    }

    @Test
    fun aGoogleAccountLogsInAtTheServer() {
        val login = openLogin()
        // This is the account handed back as the sign-in result. Its displayName is what the
        // server should receive as nombre.
        val account = GoogleSignInAccount.zaa(
            """{"displayName":"Rosa Quispe Mamani","email":"rosa.quispe@mail.example","expirationTime":4102444800,
               |"obfuscatedIdentifier":"rq","grantedScopes":[]}""".trimMargin()
        )
        // Clicking the Google button's first child starts the sign-in hub activity. Its result is
        // delivered by hand below.
        login.viewDataBinding.signInButton.getChildAt(0).performClick()
        val signIn = shadowOf(login).nextStartedActivity
        assertTrue(signIn.component!!.className.endsWith("SignInHubActivity"))
        // Returns RESULT_OK with the account under the googleSignInAccount extra, which is how the
        // screen reads the signed-in account.
        shadowOf(login).receiveResult(
            signIn, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account)
        )
        assertEquals("pe.com.priririo.cubicol.features.ui.main.MainActivity", nextScreen(login))
        assertEquals("Rosa Quispe Mamani", server.got("login/google").single().param("nombre"))
        // After the Google login, the session holds the family user familia01 and not the Google
        // display name.
        assertEquals("familia01", session.getUser())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = openLogin()
        login.logIn("familia01", "otra")
        assertEquals("Usuario o contraseña incorrectos", AppTest.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(shadowOf(login).nextStartedActivity)
        // On a refusal no token is stored, and the session gives an empty string.
        assertEquals("", session.getToken())
    }

    @Test
    fun anEmptyFieldIsNotSent() {
        val login = openLogin()
        login.logIn("familia01", "")
        assertEquals("Ingrese su usuario y contraseña", AppTest.waitFor { ShadowToast.getTextOfLatestToast() })
        // The empty password is rejected before any request is made, so the login endpoint records
        // nothing.
        assertTrue(server.got("login").isEmpty())
    }

    @Test
    fun backFromTheBackgroundAMessageIsToldOnce() {
        val login = openLogin()
        // Sends the same activity through the background and back. The toast count of 1 checks
        // that the message is not raised more than once after the return.
        controller.pause().stop().restart().resume()
        login.logIn("familia01", "")
        AppTest.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aServerErrorIsShown() {
        val login = openLogin()
        server.route("login") { throw IllegalStateException("down") }
        login.logIn("familia01", "clave123")
        assertTrue(AppTest.waitFor { ShadowToast.getTextOfLatestToast() }.startsWith("HTTP 500"))
        // When the server fails, the screen stays on login and starts no activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
