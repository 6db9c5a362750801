/*
 * Checks the incidents screen a family opens from the right drawer. openIncidents starts the
 * server, lets a test change its routes first, logs in and opens "Incidencias". The tests then
 * read rows through row, which waits for each holder to be drawn. They cover the list and its
 * header, a pull to refresh, a failing request, the home and back buttons, and switching the child
 * in the drawer. openIncidents sets server and main, so tearDown needs every test to call it.
 */
package pe.com.priririo.cubicol.features.ui.incidents

import android.view.View
import androidx.core.view.GravityCompat
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import app.support.RecordsTest.pull
import app.ui.common.IncidenceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class IncidenceFragmentTest {
    private lateinit var server: SchoolServer
    private lateinit var main: MainActivity

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family at the main screen opens "Incidencias" from the right drawer. */
    private fun openIncidents(prepare: (SchoolServer) -> Unit = {}): IncidenceFragment {
        server = AppTest.startServer()
        // Runs before login, so a replaced route already answers the first request.
        prepare(server)
        main = RecordsTest.openAsFamily()
        return RecordsTest.openOption(main, "Incidencias")
    }

    private fun IncidenceFragment.row(position: Int) =
        RecordsTest.drawn { viewDataBinding.rvIncidents.findViewHolderForAdapterPosition(position) as IncidenceAdapter.IncidenceViewHolder? }.itemBinding

    @Test
    fun theFamilySeesTheHeaderAndTheIncidentsByTopicAndPullsToRefresh() {
        val screen = openIncidents()
        val binding = screen.viewDataBinding
        assertEquals("Conducta", screen.row(0).tvTopic.text.toString())
        assertEquals("Conversa durante la clase de Matemática", screen.row(0).tvDescription.text.toString())
        assertEquals("Puntualidad", screen.row(2).tvTopic.text.toString())
        assertEquals(3, binding.rvIncidents.adapter!!.itemCount)
        // The header shows the selected child's full name.
        assertEquals("Quispe Rojas, Lucía", binding.tvHeader.text.toString())
        // The progress overlay is hidden once the list has loaded.
        assertEquals(View.GONE, binding.progressLayout.root.visibility)
        assertEquals("A001", server.got("incidence/list")[0].param("alucod"))
        // The request count before the pull, so the wait below ends only on a new request.
        val asked = server.got("incidence/list").size
        binding.swipeRefresh.pull()
        waitFor { server.got("incidence/list").size.takeIf { it > asked } }
        // The refresh spinner stops after the reload.
        assertEquals(false, binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        // route replaces the list's handler with an error. The screen then shows its own message,
        // not the server's "Servicio no disponible".
        val screen = openIncidents { it.route("incidence/list") { SchoolServer.error("Servicio no disponible") } }
        waitFor { screen.viewDataBinding.tvError.text.toString().takeIf { it == "No se pudo cargar las incidencias" } }
        assertEquals(View.VISIBLE, screen.viewDataBinding.tvError.visibility)
        assertEquals(View.GONE, screen.viewDataBinding.progressLayout.root.visibility)
    }

    @Test
    fun theMenuOpensTheDrawerBackLeavesAndAChildSwitchReloads() {
        val screen = openIncidents()
        // Waits for the first load before the buttons are used.
        screen.row(0)
        screen.viewDataBinding.btnHome.performClick()
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        // Picking the second child reloads the list for A002, which has a single incident.
        RecordsTest.pickChild(main, 1)
        waitFor { server.got("incidence/list").last().param("alucod").takeIf { it == "A002" } }
        waitFor { screen.viewDataBinding.rvIncidents.adapter?.itemCount?.takeIf { it == 1 } }
        assertEquals("Uniforme", screen.row(0).tvTopic.text.toString())
        main.viewDataBinding.drawerLayout.closeDrawer(GravityCompat.END)
        screen.viewDataBinding.btnBack.performClick()
        // Back leaves the incidents destination; the wait ends once navigation has moved anywhere
        // else.
        waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.incidenceFragment } }
        assertNotEquals(R.id.incidenceFragment, main.navController.currentDestination?.id)
    }
}
