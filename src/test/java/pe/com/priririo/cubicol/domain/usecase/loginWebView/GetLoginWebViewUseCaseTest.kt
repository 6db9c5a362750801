package pe.com.priririo.cubicol.domain.usecase.loginWebView

import app.support.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class GetLoginWebViewUseCaseTest {
    @After fun tearDown() { stopKoin() }

    /** The main screen's silent web login: stored credentials out, the session cookie kept. */
    @Test
    fun postsTheStoredCredentialsAndKeepsTheSessionCookie() = runBlocking<Unit> {
        val server = AppTest.startServer()
        val session = get<UserSession>(UserSession::class.java)
        // The plain login must run first, because the web login's parameters are read back from
        // the session after it.
        get<GetLoginUseCase>(GetLoginUseCase::class.java).run(GetLoginUseCase.Params("familia01", "clave123"))

        get<GetLoginWebViewUseCase>(GetLoginWebViewUseCase::class.java).run(
            GetLoginWebViewUseCase.Params(session.getUrl(), session.getUser(), session.getPwd(), session.getToken(), null)
        )

        val sent = server.got("login/web").single()
        assertEquals(listOf("familia01", "clave123", session.getToken()), listOf(sent.param("usuario"), sent.param("clave"), sent.param("token")))
        // the network's headers come from the session
        assertEquals(session.getUserKey(), sent.headers["userkey"])
        // The server must have exactly one web session; single fails otherwise.
        val id = server.state.getAsJsonObject("webSessions").keySet().single()
        assertEquals("WEBSESSION=$id; Path=/", session.getCookie())
        server.stop()
    }
}
