/*
 * Checks the medical attention screen, reached as a family user through the main screen's right
 * drawer. The qualifiers set a tall 360 by 1600 dp screen so several cards are laid out at once.
 * openMedical starts the stub server, lets prepare reroute or edit it before login, and opens the
 * option. card reads the item binding of a laid-out row. The tests cover the cards and school
 * name, pull to refresh, the empty and error messages, and the header buttons together with a
 * child switch.
 */
package pe.com.priririo.cubicol.features.ui.medical_attention

import android.view.View
import androidx.core.view.GravityCompat
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import app.support.RecordsTest.pull
import app.ui.common.MedicalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MedicalFragmentTest {
    private lateinit var server: SchoolServer
    /**
     * openMedical sets this, and tests use it later to work the drawer and navigation.
     */
    private lateinit var main: MainActivity

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family at the main screen opens "Atención Médica" from the right drawer. */
    private fun openMedical(prepare: (SchoolServer) -> Unit = {}): MedicalFragment {
        server = AppTest.startServer()
        // prepare runs before login, so the very first medical/list call already meets its routes.
        prepare(server)
        main = RecordsTest.openAsFamily()
        return RecordsTest.openOption(main, "Atención Médica")
    }

    /**
     * The cast is nullable, so the block gives null while the row has no holder yet.
     */
    private fun MedicalFragment.card(position: Int) =
        RecordsTest.drawn { viewDataBinding.rvMedical.findViewHolderForAdapterPosition(position) as MedicalAdapter.MedicalViewHolder? }.itemBinding

    @Test
    fun theFamilySeesTheSchoolAndTheAttentionCardsAndPullsToRefresh() {
        val screen = openMedical()
        val binding = screen.viewDataBinding
        val first = screen.card(0)
        assertEquals("Carmen Salas", first.tvName.text.toString())
        assertEquals("Dolor de cabeza", first.tvSymptom.text.toString())
        assertEquals("Reposo y compresa fría", first.tvTreatment.text.toString())
        assertEquals("10/03/2026", first.tvDate.text.toString())
        assertEquals("10:15", first.tvTime.text.toString())
        // createdFromResId compares the resource id that card 1's photo was built from, not its
        // pixels.
        assertEquals(R.drawable.ic_onboard_prof_hombre, shadowOf(screen.card(1).imgPhoto.drawable).createdFromResId)
        assertEquals("Colegio Alexander Fleming", binding.tvSchoolName.text.toString())
        assertEquals(View.GONE, binding.tvMessage.visibility)
        assertEquals("A001", server.got("medical/list")[0].param("alucod"))
        // The count taken before pulling lets the wait tell the refresh's request apart from the
        // earlier ones. The spinner must also stop afterwards.
        val asked = server.got("medical/list").size
        binding.swipeRefresh.pull()
        waitFor { server.got("medical/list").size.takeIf { it > asked } }
        waitFor { binding.swipeRefresh.isRefreshing.takeIf { !it } }
    }

    @Test
    fun noAttentionsOrAServerErrorShowTheirMessage() {
        // The error route makes the first load fail, so the failure message shows instead of
        // cards.
        val screen = openMedical { it.route("medical/list") { SchoolServer.error("Servicio no disponible") } }
        val message = screen.viewDataBinding.tvMessage
        waitFor { message.text.toString().takeIf { it == "No se pudo cargar las atenciones médicas" } }
        assertEquals(View.VISIBLE, message.visibility)
        // After the route returns an empty atenciones list, a refresh swaps the text to the
        // no-records message.
        server.route("medical/list") { SchoolServer.ok(mapOf("atenciones" to emptyList<Any>())) }
        screen.viewDataBinding.swipeRefresh.pull()
        waitFor { message.text.toString().takeIf { it == "No se registran atenciones médicas" } }
    }

    @Test
    fun theMenuOpensTheDrawerBackLeavesAndAFailedChildSwitchShowsItsMessageInPlaceOfTheCards() {
        val screen = openMedical()
        // Waits for the first card so the list has loaded before the student is removed.
        screen.card(0)
        // the school no longer has Mateo: the server answers his records with an error
        server.list("students").apply { remove(first { it.asJsonObject["alucod"].asString == "A002" }) }
        // secondaryButton opens the main screen's drawer at the END edge.
        screen.viewDataBinding.secondaryButton.performClick()
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        // Picking child 1 reloads with A002, which the server no longer holds.
        RecordsTest.pickChild(main, 1)
        waitFor { server.got("medical/list").last().param("alucod").takeIf { it == "A002" } }
        waitFor { screen.viewDataBinding.tvMessage.text.toString().takeIf { it == "No se pudo cargar las atenciones médicas" } }
        // After the failure the adapter is empty, so no card of the previous child stays on
        // screen.
        assertEquals(0, screen.viewDataBinding.rvMedical.adapter!!.itemCount)
        main.viewDataBinding.drawerLayout.closeDrawer(GravityCompat.END)
        // primaryButton leaves the screen. The wait holds until the destination changes.
        screen.viewDataBinding.primaryButton.performClick()
        waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.medicalFragment } }
        assertNotEquals(R.id.medicalFragment, main.navController.currentDestination?.id)
    }
}
