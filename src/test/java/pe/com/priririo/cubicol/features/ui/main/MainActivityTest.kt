/*
 * Checks the main shell after a family login: the two drawers, the child picker, the bottom tabs,
 * and the dialogs for an expired session, a newer app version and a current notice. Each test goes
 * through openAsFamily, which starts the stub server, lets the test edit the server's JSON state
 * through seed, logs in and waits until the right-hand menu has rows. row, settle and dialog make
 * RecyclerView rows, drawer slides and dialog fragments reachable under Robolectric. server.got
 * and mainState then show what the app sent and what the server kept.
 */
package pe.com.priririo.cubicol.features.ui.main

import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.RecordsTest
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
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: SchoolServer

    @After fun tearDown() {
        // Koin is stopped before the server, so the app's graph is gone before its endpoint
        // disappears.
        stopKoin()
        server.stop()
    }

    private val session get() = get<UserSession>(UserSession::class.java)

    /** A family user logged in; [seed] changes the server's state before the main screen opens. */
    private fun openAsFamily(seed: (SchoolServer) -> Unit = {}): MainActivity {
        server = AppTest.startServer()
        // The block gives null while the menu has no rows. Tests therefore start only after the
        // right drawer's menu has loaded.
        return AppTest.logIn("familia01") { seed(server) }.also { main ->
            waitFor<Int> { main.viewDataBinding.myIncludeNav.rvMenu.count().takeIf { it > 0 } }
        }
    }

    private fun RecyclerView.row(position: Int): View {
        // The list is measured with spec 0, which is unspecified, and laid out in a 600 by 2000
        // pixel box. This creates holders for the rows that fit in the box.
        measure(0, 0); layout(0, 0, 600, 2000)
        // The !! throws for a position that did not fit in the box or does not exist.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The safe cast gives null for a missing fragment or one that is not a DialogFragment, so the
     * wait goes on until the tagged dialog appears.
     */
    private fun dialog(main: MainActivity, tag: String) =
        waitFor { main.supportFragmentManager.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment }

    /** Lets a second pass, drawing the screen as it goes (the drawers slide as they are drawn). */
    private fun settle(main: MainActivity? = null) {
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 800, android.graphics.Bitmap.Config.ARGB_8888))
        // Twenty steps of 50 ms advance the main looper by one second in total. Each step draws
        // the decor view into a 400 by 800 bitmap so that drawer animations reach their end. With
        // no activity given, only the looper is advanced.
        repeat(20) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            main?.window?.decorView?.draw(frame)
        }
    }

    /**
     * This is the part of the server's JSON state that the shell's endpoints read and write, such
     * as menus, versions, expiredTokens and selectedChild.
     */
    private fun mainState() = server.state.getAsJsonObject("main")

    /**
     * Gives zero while no adapter is attached, so count-based waits can start before loading ends.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun aStoredSessionOpensTheShellWithTheChildrenAndMenus() {
        val main = openAsFamily()
        val binding = main.viewDataBinding
        waitFor { binding.myIncludeNav.rvMenu.count().takeIf { it > 0 } }
        waitFor { binding.navHeader.rvCourier.count().takeIf { it > 0 } }
        // The name label puts the first name, a comma and a line break before the surnames.
        assertEquals("Rosa, \nQuispe Mamani", binding.myIncludeNav.tvName.text.toString())
        assertEquals(View.VISIBLE, binding.myIncludeNav.rvChild.visibility)
        // This family has two children, nine right-menu rows and four courier folders.
        assertEquals(2, binding.myIncludeNav.rvChild.count())
        assertEquals(9, binding.myIncludeNav.rvMenu.count())
        assertEquals(4, binding.navHeader.rvCourier.count())
        // The right menu is requested for the user, and the courier menu is requested with the key
        // M-FAM.
        assertEquals("familia01", server.got("menu/right")[0].param("usuario"))
        assertEquals("M-FAM", server.got("courier/menu")[0].param("menuKey"))
    }

    @Test
    fun theRightDrawerOpensAModuleAndExpandsItsGroups() {
        val main = openAsFamily()
        val binding = main.viewDataBinding
        // The menu icon opens the drawer at the END edge. settle lets the slide finish before
        // isDrawerOpen is checked.
        binding.ivOpenMenu.performClick()
        settle(main)
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        val menu = binding.myIncludeNav.rvMenu
        // Row 7 is a group. Clicking its llRow fills llItems with two entries instead of
        // navigating.
        menu.row(7).findViewById<View>(R.id.llRow).performClick()
        assertEquals(2, (menu.row(7).findViewById<android.view.ViewGroup>(R.id.llItems)).childCount)
        // Row 0 is a module. Clicking it closes the drawer and navigates to the payment screen.
        menu.row(0).findViewById<View>(R.id.llRow).performClick()
        settle(main)
        assertTrue(!binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        assertEquals(R.id.paymentFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun theServerEnablesTheTabsAndATabOpensItsScreen() {
        val main = openAsFamily { it.state.getAsJsonObject("main").getAsJsonObject("menus").getAsJsonObject("FAM")
            .getAsJsonArray("atajos")[3].asJsonObject.addProperty("estado", "I") }
        val tabs = main.viewDataBinding.bottomNavigation
        waitFor { tabs.menu.findItem(R.id.courierFragment2).isEnabled.not().takeIf { it } }
        assertTrue(tabs.menu.findItem(R.id.qualificationFragment2).isEnabled)
        tabs.findViewById<View>(R.id.classroomFragment).performClick()
        settle()
        assertEquals(R.id.classroomFragment, main.navController.currentDestination?.id)
        val shown = main.navHostFragment.childFragmentManager.primaryNavigationFragment
        // A second click on the tab already shown keeps the same primary fragment instance, so
        // reselecting a tab does not rebuild its screen.
        tabs.findViewById<View>(R.id.classroomFragment).performClick()
        settle()
        assertTrue(shown === main.navHostFragment.childFragmentManager.primaryNavigationFragment)
        // The null_dest1 tab item leads to the publish feed.
        tabs.findViewById<View>(R.id.null_dest1).performClick()
        settle()
        assertEquals(R.id.publishFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun theCourierDrawerListsTheFoldersAndOpensOne() {
        val main = openAsFamily()
        val folders = main.viewDataBinding.navHeader.rvCourier
        // Waits until all four folders are bound before reading row 0.
        waitFor { folders.count().takeIf { it == 4 } }
        assertEquals("Recibidos", (folders.row(0).findViewById<android.widget.TextView>(R.id.tvName)).text.toString())
        // Tapping the folder at position 1 opens the courier screen and stores 2 in the session as
        // the chosen folder.
        folders.row(1).performClick()
        assertEquals(R.id.courierFragment2, main.navController.currentDestination?.id)
        assertEquals(2, session.getMenuCourier())
    }

    @Test
    fun aFamilyUserPicksAChildAndTheChoiceSurvivesARestart() {
        val main = openAsFamily()
        val children = main.viewDataBinding.myIncludeNav.rvChild
        children.row(1).performClick()
        // The chosen row is drawn at alpha 1, and the other child row at 0.5.
        assertEquals(listOf(0.5f, 1f), listOf(children.row(0).alpha, children.row(1).alpha))
        assertEquals("1° B", main.viewDataBinding.myIncludeNav.tvGradeSection.text.toString())
        assertEquals("A002", main.viewDataBinding.myIncludeNav.tvStudentCode.text.toString())
        assertEquals("A002", session.getAlucod())
        // The choice reaches the server through son/select, which records A002 in selectedChild
        // under the key F001.
        waitFor { server.got("son/select").firstOrNull() }
        assertEquals("A002", mainState().getAsJsonObject("selectedChild").get("F001").asString)
        // A new activity reads the choice back: the second child is flagged S, and the session
        // holds its salon S1B.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("S", again.sonAdapter.items[1].isDefault)
        assertEquals("S1B", session.getSalon())
    }

    @Test
    fun aChildPickedAsAScreenGoesBackReloadsTheShownScreenOnceTheServerHasTheChild() {
        val main = openAsFamily()
        val menu = main.viewDataBinding.myIncludeNav.rvMenu
        // Opens payments and then incidents, so payments sits under incidents on the back stack.
        for (name in listOf("Mis Pagos", "Incidencias")) {
            menu.row(main.rightMenuAdapter.items.indexOfFirst { it.name == name }).findViewById<View>(R.id.llRow).performClick()
            settle(main)
        }
        assertTrue(RecordsTest.screen(main) is IncidenceFragment)
        // The child row is taken before back is pressed and tapped right after, so the child
        // changes while the payment screen comes back.
        val child = main.viewDataBinding.myIncludeNav.rvChild.row(1)
        main.onBackPressedDispatcher.onBackPressed()
        child.performClick()
        val select = waitFor { server.got("son/select").firstOrNull() }
        // Compares positions in server.received. The payment/list call counts only if it came
        // after son/select, so a reload sent before the server knew the child does not satisfy the
        // wait.
        val reload = waitFor { server.got("payment/list").lastOrNull()?.takeIf { server.received.indexOf(it) > server.received.indexOf(select) } }
        assertEquals("A002", reload.param("alucod"))
        assertTrue(RecordsTest.screen(main) is PaymentFragment)
    }

    @Test
    fun aRefusedRenewalLogsOut() {
        openAsFamily()
        // the password changed elsewhere, and the server dropped the session
        server.list("users").first { it.asJsonObject["usuario"].asString == "familia01" }.asJsonObject.addProperty("clave", "otra")
        // Lists the current token as expired. This forces a renewal, which the changed password
        // then refuses.
        mainState().getAsJsonArray("expiredTokens").add(session.getToken())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh splash routes to the main screen with its own intent, as it does when the app
        // starts again.
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity }).setup().get()
        // Accepting the dialog does four things. It returns to the splash, shows the server's
        // refusal message, clears the token and finishes the main screen.
        dialog(main, "SESSION_EXPIRED_DIALOG_FRAGMENT").requireView().findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(SplashActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }.component!!.className)
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast())
        assertEquals("", session.getToken())
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSubscribeRowSubscribesThePhonesTokenOnceFirebaseGaveIt() {
        val main = openAsFamily()
        // The push token arrives only after login. Tapping llIncidencias then subscribes it: the
        // session stores familia-token-2, and the server receives token-2 as key.
        AppTest.feedPushToken("token-2")
        main.viewDataBinding.myIncludeNav.llIncidencias.performClick()
        waitFor { session.getFcmSubscription().takeIf { it == "familia-token-2" } }
        assertEquals("token-2", server.got("fcm/subscribe").last().param("key"))
    }

    @Test
    fun anExpiredSessionShowsTheDialog() {
        val main = openAsFamily { it.state.getAsJsonObject("main").getAsJsonArray("expiredTokens").add(session.getToken()) }
        val shown = dialog(main, "SESSION_EXPIRED_DIALOG_FRAGMENT")
        // isCancelable is false, so back presses and outside touches do not dismiss the dialog.
        assertTrue(!shown.isCancelable)
    }

    @Test
    fun aNewerVersionOnTheServerOffersTheStore() {
        // The server's version_code 12 is above the app's own 11, the value reported in the next
        // test, so checkAppVersion shows the update dialog.
        val main = openAsFamily { it.state.getAsJsonObject("main").getAsJsonObject("versions").getAsJsonObject("android").addProperty("version_code", "12") }
        main.checkAppVersion()
        val shown = dialog(main, "MY_NEW_VERSION_DIALOG_FRAGMENT")
        assertEquals("Hay una nueva versión de la app.", shown.requireView().findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
        // The update button starts a market URI intent aimed at the com.android.vending package.
        shown.requireView().findViewById<View>(R.id.btnUpdate).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals("market://details?id=pe.cubicol.android.alexanderfleming", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun anOlderVersionOnTheServerIsToldThisOne() {
        val main = openAsFamily { it.state.getAsJsonObject("main").getAsJsonObject("versions").getAsJsonObject("android").addProperty("version_code", "10") }
        main.checkAppVersion()
        // With the server at 10, the app reports android:11 instead of showing a dialog. The block
        // gives null until the array exists and has an entry.
        val reported = waitFor { server.state.getAsJsonArray("reportedVersions")?.takeIf { it.size() > 0 } }
        assertEquals("android:11", reported[0].asString)
        assertTrue(main.supportFragmentManager.findFragmentByTag("MY_NEW_VERSION_DIALOG_FRAGMENT") == null)
    }

    @Test
    fun aCurrentNoticeIsShown() {
        val main = openAsFamily {
            // Marks the notice as current and points its image at the stub server so the dialog
            // can load it.
            it.state.getAsJsonObject("main").getAsJsonObject("advertising").apply { addProperty("vigente", true); addProperty("url", it.url() + "aviso.png") }
        }
        val shown = dialog(main, "ADVERTISING_DIALOG_FRAGMENT")
        shown.requireView().findViewById<View>(R.id.btnClose).performClick()
        // The block gives true only once the tag finds no fragment, so the wait ends when the
        // closed dialog has been removed.
        waitFor { main.supportFragmentManager.findFragmentByTag("ADVERTISING_DIALOG_FRAGMENT").let { if (it == null) true else null } }
    }
}
