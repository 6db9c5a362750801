/*
 * Tests the notification settings screen and the prompt shown when the phone has notifications
 * turned off. Each test starts its own stub server and logs a family in through RecordsTest. It
 * then either opens the settings from the drawer, or disables notifications on the Robolectric
 * NotificationManager shadow beforehand and lets the prompt appear on login. Results are read from
 * the adapter, from toasts, from the server's request log and from the server's stored state.
 */
package pe.com.priririo.cubicol.features.ui.config_not

import android.app.NotificationManager
import android.content.Context
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import stubs.SchoolServer

/** The notification settings, from the right drawer, and the prompt a phone without notifications gets. */
@RunWith(RobolectricTestRunner::class)
class ConfigNotFragmentTest {
    private lateinit var server: SchoolServer

    @Before fun setUp() { server = AppTest.startServer() }
    @After fun tearDown() { server.stop(); stopKoin() }

    private val prompt = "MY_CONFIG_NOTY_DIALOG_FRAGMENT"

    /**
     * The drawer's llHorario row opens the settings; the wait lasts until the current screen is a
     * ConfigNotFragment.
     */
    private fun openSettings(main: MainActivity): ConfigNotFragment {
        main.viewDataBinding.myIncludeNav.llHorario.performClick()
        return waitFor { RecordsTest.screen(main) as? ConfigNotFragment }
    }

    /**
     * The holder cast is nullable, so the lambda yields null until the row at that position has
     * been drawn.
     */
    private fun row(main: MainActivity, settings: ConfigNotFragment, position: Int) =
        RecordsTest.drawn(main) { settings.viewDataBinding.rvConfig.findViewHolderForAdapterPosition(position) as ConfigNotAdapter.Holder? }.binding

    /**
     * The prompt tests call this before login, so the shadowed NotificationManager already reports
     * notifications as disabled when the main screen checks.
     */
    private fun phoneShowsNoNotifications() =
        shadowOf(AppTest.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

    @Test
    fun theDrawerShowsTheServersSettingsAndASwitchSavesOne() {
        val main = RecordsTest.openAsFamily()
        // Robolectric reports notifications as enabled by default, so no prompt is added.
        assertNull(main.supportFragmentManager.findFragmentByTag(prompt))
        val settings = openSettings(main)
        waitFor { settings.configAdapter.items.size.takeIf { it == 4 } }
        val grades = row(main, settings, 2)
        assertEquals("Calificaciones" to false, grades.tvName.text.toString() to grades.swActive.isChecked)
        grades.swActive.performClick()
        // The lambda yields null while the third item's activo is false or null, so the wait ends
        // only once the adapter holds the saved value.
        waitFor { settings.configAdapter.items[2].activo?.takeIf { it } }
        val saved = server.got("notifications/config/save").single()
        // The item at position 2 is saved with id 3, and every parameter is sent as a string
        // together with the logged-in user.
        assertEquals(Triple("familia01", "3", "true"), Triple(saved.param("usuario"), saved.param("id"), saved.param("activo")))
        // Besides the request, the server's stored settings for this family must show the third
        // entry as active.
        val kept = server.state.getAsJsonObject("main").getAsJsonObject("notificationSettings").getAsJsonArray("familia01")[2]
        assertTrue(kept.asJsonObject["activo"].asBoolean)
    }

    @Test
    fun anUnreachableServerIsSaid() {
        val main = RecordsTest.openAsFamily()
        // Stopping the server after login makes the settings load fail, and that failure shows the
        // connection toast.
        server.stop()
        openSettings(main)
        waitFor { org.robolectric.shadows.ShadowToast.showedToast("No se pudo conectar con el servidor").takeIf { it } }
    }

    @Test
    fun itsButtonsGoBackAndOpenTheDrawer() {
        val main = RecordsTest.openAsFamily()
        val start = main.navController.currentDestination?.id
        val settings = openSettings(main)
        settings.viewDataBinding.btnMenu.performClick()
        // btnMenu opens the drawer on the end side; the lambda yields null until the drawer is
        // open.
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        settings.viewDataBinding.btnBack.performClick()
        assertEquals(start, main.navController.currentDestination?.id)
    }

    @Test
    fun aPhoneWithoutNotificationsIsAskedAndOpensTheSettings() {
        phoneShowsNoNotifications()
        val main = RecordsTest.openAsFamily()
        val shown = waitFor { main.supportFragmentManager.findFragmentByTag(prompt) as? DialogFragment }
        // The prompt is not cancelable, so the user has to answer it with one of its buttons.
        assertTrue(!shown.isCancelable)
        shown.requireView().findViewById<android.view.View>(pe.cubicol.android.alexanderfleming.R.id.btnConfig).performClick()
        val settings = waitFor { RecordsTest.screen(main) as? ConfigNotFragment }
        waitFor { settings.configAdapter.items.size.takeIf { it == 4 } }
        // let maps a removed prompt to true and a present one to null, so this waits for the
        // dialog to close.
        waitFor { main.supportFragmentManager.findFragmentByTag(prompt).let { if (it == null) true else null } }
    }

    @Test
    fun notNowClosesThePrompt() {
        phoneShowsNoNotifications()
        val main = RecordsTest.openAsFamily()
        val start = main.navController.currentDestination?.id
        val shown = waitFor { main.supportFragmentManager.findFragmentByTag(prompt) as? DialogFragment }
        shown.requireView().findViewById<android.view.View>(pe.cubicol.android.alexanderfleming.R.id.btnLater).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag(prompt).let { if (it == null) true else null } }
        // Closing the prompt leaves navigation at the destination reached after login.
        assertEquals(start, main.navController.currentDestination?.id)
    }
}
