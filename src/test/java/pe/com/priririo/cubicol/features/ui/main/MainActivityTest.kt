package pe.com.priririo.cubicol.features.ui.main

import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: SchoolServer

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    private val session get() = get<UserSession>(UserSession::class.java)

    /** The session a family user's login leaves (the login screen's keys), then the app opened. */
    private fun openAsFamily(): MainActivity {
        server = AppTest.startServer()
        if (server.list("users").size() == 0) server.list("users").add(com.google.gson.JsonParser.parseString("{\"usuario\":\"familia01\",\"tipo\":\"FAM\"}"))
        session.apply {
            put("user", "familia01"); put("pwd", "clave123"); put("token", "t-familia01")
            put("urlImage", "FAM"); put("almuCod", "#1565C0"); put("name", "Rosa"); put("names", "Rosa,Quispe Mamani")
            put("url", server.url() + "login/web"); put("menuKey", "M-FAM"); put("loginCode", "F001"); put("fcmSubscription", "familia-F001")
            setLoginSons(
                """[{"alucod":"A001","nombres":"Lucía","nivelDes":"Primaria","gradoSec":"3° A","salon":"P3A","isDefault":"S"},""" +
                    """{"alucod":"A002","nombres":"Mateo","nivelDes":"Secundaria","gradoSec":"1° B","salon":"S1B","isDefault":"N"}]"""
            )
        }
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun aStoredSessionOpensTheShellWithTheChildrenAndMenus() {
        val main = openAsFamily()
        val binding = main.viewDataBinding
        waitFor { binding.myIncludeNav.rvMenu.count().takeIf { it > 0 } }
        waitFor { binding.navHeader.rvCourier.count().takeIf { it > 0 } }
        assertEquals("Rosa, \nQuispe Mamani", binding.myIncludeNav.tvName.text.toString())
        assertEquals(View.VISIBLE, binding.myIncludeNav.rvChild.visibility)
        assertEquals(2, binding.myIncludeNav.rvChild.count())
        assertEquals(8, binding.myIncludeNav.rvMenu.count())
        assertEquals(4, binding.navHeader.rvCourier.count())
        assertEquals("familia01", server.got("menu/right")[0].param("usuario"))
        assertEquals("M-FAM", server.got("courier/menu")[0].param("menuKey"))
    }
}
