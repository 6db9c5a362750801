/*
 * Checks the payments screen, reached as a family user through the right drawer: the selected
 * child's payments, receipt downloads, the empty and error views, and the header buttons. It runs
 * on a tall 360 by 1600 dp screen with the BlankPdfRenderer and NoFileDescriptor shadows.
 * openPayments starts the stub server, lets prepare change it before login and opens the option.
 * row returns the laid-out holder at a position.
 */
package pe.com.priririo.cubicol.features.ui.payments

import android.view.View
import androidx.core.view.GravityCompat
import app.support.AppTest
import app.support.BlankPdfRenderer
import app.support.NoFileDescriptor
import app.support.AppTest.waitFor
import app.support.RecordsTest
import app.support.RecordsTest.pull
import app.ui.common.PaymentAdapter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [BlankPdfRenderer::class, NoFileDescriptor::class])
class PaymentFragmentTest {
    private lateinit var server: SchoolServer
    /**
     * openPayments sets this, and tests use it later to work the drawer and navigation.
     */
    private lateinit var main: MainActivity

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family at the main screen opens "Mis Pagos" from the right drawer. */
    private fun openPayments(prepare: (SchoolServer) -> Unit = {}): PaymentFragment {
        server = AppTest.startServer()
        // prepare runs before login, so the first payment/list call already meets its routes.
        prepare(server)
        main = RecordsTest.openAsFamily()
        return RecordsTest.openOption(main, "Mis Pagos")
    }

    private fun PaymentFragment.row(position: Int) =
        RecordsTest.drawn { viewDataBinding.rvPayments.findViewHolderForAdapterPosition(position) as PaymentAdapter.PaymentViewHolder? }

    @Test
    fun theFamilySeesTheChildsPaymentsAndPullsToRefresh() {
        val screen = openPayments()
        val binding = screen.viewDataBinding
        // Row 0 is the March pension at S/ 450.00, the first of three payments for child A001.
        assertEquals("Pensión marzo", screen.row(0).itemBinding.tvConcept.text.toString())
        assertEquals("S/ 450.00", screen.row(0).itemBinding.tvAmount.text.toString())
        assertEquals(3, binding.rvPayments.adapter!!.itemCount)
        // The user data label shows only the first name.
        assertEquals("Rosa", binding.tvUserData.text.toString())
        assertEquals("A001", server.got("payment/list")[0].param("alucod"))
        // The count taken before pulling separates the refresh's request from the earlier ones.
        // After the refresh the not-found view stays hidden.
        val asked = server.got("payment/list").size
        binding.paymentSwipeRefresh.pull()
        waitFor { server.got("payment/list").size.takeIf { it > asked } }
        waitFor { binding.paymentSwipeRefresh.isRefreshing.takeIf { !it } }
        assertEquals(View.GONE, binding.notFoundView.visibility)
    }

    @Test
    fun aPdfReceiptDownloadsAndOpensInThePreview() {
        val screen = openPayments()
        // Tapping a payment whose receipt is a PDF downloads it once. The preview dialog receives
        // the saved file's path under BUNDLE_QUALIFICATION_FILE.
        screen.row(0).itemView.performClick()
        val preview = waitFor { screen.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT") }
        val file = File(preview.requireArguments().getString("BUNDLE_QUALIFICATION_FILE")!!)
        assertEquals("B001-000123.pdf", file.name)
        assertEquals("%PDF", file.readText().take(4))
        assertEquals(1, server.got("receipts/B001-000123.pdf").size)
    }

    @Test
    fun anotherReceiptIsOnlyDownloadedAndAPaymentWithoutOneSaysSo() {
        val screen = openPayments()
        // Row 1's receipt is XML. It is saved to filesDir and only announced with a toast, and no
        // preview opens.
        screen.row(1).itemView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Boleta descargada" } }
        assertEquals("<?xml", File(screen.requireContext().filesDir, "F001-000045.xml").readText().take(5))
        // Row 2 has no receipt, so a toast says so and no preview dialog exists.
        screen.row(2).itemView.performClick()
        assertEquals("No se encontró boleta de pago", ShadowToast.getTextOfLatestToast())
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT"))
    }

    @Test
    fun noPaymentsShowTheEmptyViewWhoseTapReloads() {
        // Replaces the stored payments with an empty array.
        val screen = openPayments { it.state.add("payments", com.google.gson.JsonArray()) }
        val binding = screen.viewDataBinding
        // Only the not-found view shows. Tapping it sends another payment/list request.
        waitFor { binding.notFoundView.visibility.takeIf { it == View.VISIBLE } }
        assertEquals(View.GONE, binding.errorView.visibility)
        val asked = server.got("payment/list").size
        binding.notFoundView.performClick()
        waitFor { server.got("payment/list").size.takeIf { it > asked } }
    }

    @Test
    fun aServerErrorShowsTheErrorViewWhoseTapReloads() {
        // The server's error text reaches a toast, and the error view shows.
        val screen = openPayments { it.route("payment/list") { SchoolServer.error("Servicio no disponible") } }
        val binding = screen.viewDataBinding
        waitFor { binding.errorView.visibility.takeIf { it == View.VISIBLE } }
        assertEquals("Servicio no disponible", ShadowToast.getTextOfLatestToast())
        // With the route now returning an empty list, tapping the error view reloads and swaps to
        // the not-found view.
        server.route("payment/list") { SchoolServer.ok(emptyList<Any>()) }
        binding.errorView.performClick()
        waitFor { binding.notFoundView.visibility.takeIf { it == View.VISIBLE } }
        assertEquals(View.GONE, binding.errorView.visibility)
    }

    @Test
    fun theMenuOpensTheDrawerBackLeavesAndAChildSwitchReloads() {
        val screen = openPayments()
        // Waits for row 0 so the child switch below is a reload and not the first load.
        screen.row(0)
        screen.viewDataBinding.btnMenu.performClick()
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        // Child 1 is A002, and the server has one payment for that child.
        RecordsTest.pickChild(main, 1)
        waitFor { server.got("payment/list").last().param("alucod").takeIf { it == "A002" } }
        waitFor { screen.viewDataBinding.rvPayments.adapter!!.itemCount.takeIf { it == 1 } }
        main.viewDataBinding.drawerLayout.closeDrawer(GravityCompat.END)
        // btnBack leaves the screen. The wait holds until the destination changes.
        screen.viewDataBinding.btnBack.performClick()
        waitFor { main.navController.currentDestination?.id?.takeIf { it != R.id.paymentFragment } }
        assertNotEquals(R.id.paymentFragment, main.navController.currentDestination?.id)
    }
}
