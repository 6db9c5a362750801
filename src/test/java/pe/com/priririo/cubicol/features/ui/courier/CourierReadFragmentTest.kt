/*
 * Drives the message screen opened from the inbox. CourierTest.read taps a list row, then waits
 * for CourierReadFragment and its read result. The tests check the header, the details toggle, the
 * HTML given to the body WebView and the attachments, along with what the server recorded. Others
 * cover the delete and back buttons, a notification for a message the server lacks, and reply,
 * which opens ComposeReplyFragment. Row 0 is message 103, row 1 has a plain-text attachment, and
 * row 2 is message 101, which has a cc and a previewable file.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.openInbox
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.read
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.server
import pe.cubicol.android.alexanderfleming.R

/** Reading a message: its people, body, details and files; deleting it; back; replying. */
@RunWith(RobolectricTestRunner::class)
class CourierReadFragmentTest {
    @Before fun setUp() = CourierTest.login()
    @After fun tearDown() { server.stop(); stopKoin() }

    /**
     * Returns the HTML last passed to the body WebView through loadDataWithBaseURL, as
     * Robolectric's shadow recorded it; nothing is rendered.
     */
    private fun body(read: CourierReadFragment) = shadowOf(read.viewDataBinding.wvBodyMessage).lastLoadDataWithBaseURL.data

    /**
     * A RecyclerView binds holders only after measure and layout, so the list is given fixed
     * 720x600 bounds first. findViewHolderForAdapterPosition gives null for a position outside
     * those bounds, and the !! turns that into a failure.
     */
    private fun attachment(read: CourierReadFragment, position: Int): View {
        val files: RecyclerView = read.viewDataBinding.rvAttachFiles
        files.measure(0, 0); files.layout(0, 0, 720, 600)
        return files.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aMessageShowsItsSenderRecipientsCcBodyAndFiles() {
        val (activity, list) = openInbox()
        val read = read(activity, list, 2)
        with(read.viewDataBinding) {
            assertEquals("Reunión de padres", tvSubject.text.toString())
            assertEquals("Rosa Quispe <rquispe@colegio.edu.pe>", tvFrom.text.toString())
            // Details start hidden. The first toggle shows them and relabels the button "Ocultar
            // Detalles"; the second hides them and restores "Ver Detalles".
            assertEquals(View.GONE, detailsLayout.visibility)
            btnHideDetails.performClick()
            assertEquals(View.VISIBLE to "Ocultar Detalles", detailsLayout.visibility to detailsToggleText.text.toString())
            assertEquals("Familia Pérez <familia01@colegio.edu.pe>", tvTo.text.toString())
            assertEquals(View.VISIBLE to "Carlos Ramos <cramos@colegio.edu.pe>", ccLayout.visibility to tvCc.text.toString())
            btnHideDetails.performClick()
            assertEquals(View.GONE to "Ver Detalles", detailsLayout.visibility to detailsToggleText.text.toString())
        }
        assertTrue(body(read).contains("<b>reunión de padres</b>"))
        // single() also checks that the message has exactly one attachment, and the parentheses in
        // its name are kept.
        assertEquals("Agenda (reunión).pdf", read.attachAdapter.items.single().name)
        // The read request names the message by its publicacion id.
        assertEquals("101", server.got("courier/read")[0].param("publicacion"))
    }

    @Test
    fun aMessageWithoutCcHidesTheCcRow() {
        val (activity, list) = openInbox()
        val read = read(activity, list, 0)
        // Row 0 has no cc and no files, so both sections are gone rather than shown empty.
        assertEquals(View.GONE, read.viewDataBinding.ccLayout.visibility)
        assertEquals(View.GONE, read.viewDataBinding.rvAttachFiles.visibility)
    }

    @Test
    fun aFileIsDownloadedSavedAndOpened() {
        val (activity, list) = openInbox()
        val read = read(activity, list, 1)
        attachment(read, 0).performClick()
        // The attachment is fetched from homework/download with adjunto "2" and written to
        // filesDir under its name. It is then offered through a chooser that wraps a view intent
        // typed text/plain.
        val opened = AppTest.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, opened.action)
        val view = opened.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", view.type)
        assertEquals("Lunes 8:00 Matemática\n", File(activity.filesDir, "horario.txt").readText())
        assertEquals("2", server.got("homework/download")[0].param("adjunto"))
    }

    @Test
    fun aFileTheServerCanPreviewOpensInThePreviewAndCloses() {
        val (activity, list) = openInbox()
        val read = read(activity, list, 2)
        attachment(read, 0).performClick()
        // No download happens for this file: the preview dialog's WebView loads the server's
        // download URL for message 101, attachment 1, directly.
        val preview = AppTest.waitFor { read.childFragmentManager.findFragmentByTag("preview_dialog_fragment") as? filepreview.FilePreviewDialogFragment }
        val page = preview.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals(server.url() + "homework/download?publicacion=101&adjunto=1", shadowOf(page).lastLoadedUrl)
        preview.requireView().findViewById<View>(R.id.closeButton).performClick()
        // let maps a removed fragment to true and a present one to null, so the wait lasts until
        // the close button has removed the dialog.
        AppTest.waitFor { read.childFragmentManager.findFragmentByTag("preview_dialog_fragment").let { if (it == null) true else null } }
    }

    @Test
    fun deletingTheOpenMessageMovesItToTheTrashAndGoesBack() {
        val (activity, list) = openInbox()
        val read = read(activity, list, 0)
        read.viewDataBinding.btnDelete.performClick()
        CourierTest.toast("Mensaje eliminado")
        // Deleting the open message leaves the message screen, so the wait ends once navigation is
        // back on the list destination.
        AppTest.waitFor { CourierTest.host(activity).navController.currentDestination?.id?.takeIf { it == R.id.courierFragment2 } }
        val moved = server.state.getAsJsonObject("courier").getAsJsonArray("messages").first { it.asJsonObject["id"].asString == "103" }
        // This is the same folder, "4", that the list's popup delete moves messages to.
        assertEquals("4", moved.asJsonObject["buzon"].asString)
    }

    @Test
    fun backFromAMessageShowsTheList() {
        val (activity, list) = openInbox()
        // btnHeaderAction acts as the back button here.
        read(activity, list, 0).viewDataBinding.btnHeaderAction.performClick()
        AppTest.waitFor { CourierTest.host(activity).navController.currentDestination?.id?.takeIf { it == R.id.courierFragment2 } }
    }

    @Test
    fun aPushForAMessageTheServerHasNotShowsItsMessage() {
        val (activity, _) = openInbox()
        CourierTest.host(activity).navController.navigate(
            R.id.courierReadFragment, bundleOf("notifyBundle" to """{"publication":"999","label":"1"}""")
        )
        CourierTest.toast("El mensaje no existe")
    }

    @Test
    fun replyOpensTheComposeScreenWithTheReply() {
        val (activity, list) = openInbox()
        // btnFooterAction is reply: the compose screen fills in from a courier/write request whose
        // opcion is "responder".
        read(activity, list, 2).viewDataBinding.btnFooterAction.performClick()
        val compose = CourierTest.shown<pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment>(activity)
        // The subject is filled after that request returns, so the check waits until it is
        // non-empty.
        AppTest.waitFor { compose.viewDataBinding.etSubject.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("RE: Reunión de padres", compose.viewDataBinding.etSubject.text.toString())
        // The To contacts hold only the original sender's address.
        assertEquals(listOf("rquispe@colegio.edu.pe"), compose.paraContacts.map { it.user })
        assertEquals("responder", server.got("courier/write")[0].param("opcion"))
    }
}
