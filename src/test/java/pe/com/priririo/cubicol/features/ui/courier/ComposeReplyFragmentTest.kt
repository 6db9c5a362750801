/*
 * Tests the message composer reached from the courier inbox. CourierTest logs in and starts the
 * stub server before each test. newMessage, forward and reply open the composer in three ways, and
 * ready waits until the contact suggestions have loaded. Fields are filled through the view
 * binding, and attachments arrive through a shadowed picker result. Outcomes are read from toasts,
 * the navigation destination, the server's request log and the messages kept in its state.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.support.AppTest
import app.ui.common.AttachmentsAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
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
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowPopupMenu
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.openInbox
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.server
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.shown
import pe.com.priririo.cubicol.features.ui.courier.CourierTest.toast
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

/** Writing a message: recipients, reply/forward/draft data, files, drafts saved, sending, leaving. */
@RunWith(RobolectricTestRunner::class)
class ComposeReplyFragmentTest {
    @Before fun setUp() = CourierTest.login()
    @After fun tearDown() { server.stop(); stopKoin() }

    /**
     * A non-empty contacts list is taken as the sign that the composer has finished loading.
     */
    private fun ready(activity: MainActivity): ComposeReplyFragment {
        val compose = shown<ComposeReplyFragment>(activity)
        AppTest.waitFor { compose.myViewModel.contactsAdapter.items.takeIf { it.isNotEmpty() } }
        return compose
    }

    private fun newMessage(): Pair<MainActivity, ComposeReplyFragment> {
        val (activity, list) = openInbox()
        list.viewDataBinding.actionButton.performClick()
        return activity to ready(activity)
    }

    private fun forward(): Pair<MainActivity, ComposeReplyFragment> {
        val (activity, list) = openInbox()
        // Message 2 of the inbox is opened, and its reply menu offers forwarding.
        CourierTest.read(activity, list, 2).viewDataBinding.btnReplyMenu.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow exposes the latest popup's click listener, which is invoked with the forward
        // item as a tap on it would be.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.item_forward))
        val compose = ready(activity)
        // A forward counts as ready only once the original's files appear in the attachments list.
        AppTest.waitFor { files(compose).takeIf { it.isNotEmpty() } }
        return activity to compose
    }

    private fun reply(): Pair<MainActivity, ComposeReplyFragment> {
        val (activity, list) = openInbox()
        CourierTest.read(activity, list, 2).viewDataBinding.btnFooterAction.performClick()
        val compose = ready(activity)
        // Waits until the subject taken from the original has been filled in.
        AppTest.waitFor { compose.viewDataBinding.etSubject.text.toString().takeIf { it.isNotEmpty() } }
        // the sender's chip is drawn after the subject
        AppTest.waitFor { chipViews(compose.viewDataBinding.flexPara).takeIf { it.isNotEmpty() } }
        return activity to compose
    }

    /**
     * Waits until the host's navigation controller reaches destination, and yields its id.
     */
    private fun at(activity: MainActivity, destination: Int) =
        AppTest.waitFor { CourierTest.host(activity).navController.currentDestination?.id?.takeIf { it == destination } }

    /**
     * single throws unless exactly one stored message has buzon 2 and this subject.
     */
    private fun sent(subject: String) = server.state.getAsJsonObject("courier").getAsJsonArray("messages")
        .map { it.asJsonObject }.single { it["buzon"].asString == "2" && it["asunto"].asString == subject }

    /**
     * Only Chip children count; any other view in the flex layout is skipped.
     */
    private fun chipViews(flex: FlexboxLayout) = (0 until flex.childCount).map { flex.getChildAt(it) }.filterIsInstance<Chip>()

    private fun chips(flex: FlexboxLayout) = chipViews(flex).map { it.text.toString() }

    private fun files(compose: ComposeReplyFragment) = (compose.viewDataBinding.rvAttachments.adapter as AttachmentsAdapter).list.map { it.name }

    private fun type(field: android.widget.EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        // The Done action is what turns the typed text into a chip in that field.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Picks the file at [uri] with the attach button; its bytes come as a plain stream (closing a
     *  provider's file descriptor needs java.io opened on JDK 17). */
    private fun pick(activity: MainActivity, compose: ComposeReplyFragment, uri: Uri, bytes: java.io.InputStream) {
        // With the permission granted, the attach button starts the picker instead of asking for
        // access.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        compose.viewDataBinding.btnAttach.performClick()
        // peek leaves the started picker in the queue; its intent is needed to deliver the result
        // to the right request.
        val picker = shadowOf(activity).peekNextStartedActivityForResult()
        // The shadowed content resolver returns these bytes when the composer opens uri.
        shadowOf(activity.contentResolver).registerInputStream(uri, bytes)
        // Delivers a successful pick carrying uri, as if the user had chosen the file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        toast("Archivo adjuntado")
    }

    private fun drafts() = server.state.getAsJsonObject("courier").getAsJsonArray("messages")
        .map { it.asJsonObject }.filter { it["buzon"].asString == "3" }

    @Test
    fun aNewMessageShowsTheSenderAndNoRecipients() {
        val (_, compose) = newMessage()
        with(compose.viewDataBinding) {
            assertEquals("rosa.quispe@mail.example", tvFrom.text.toString())
            assertEquals(emptyList<String>(), chips(flexPara) + chips(flexCc) + chips(flexCco))
        }
        // A new message calls courier/write with neither an option nor a publication id.
        val write = server.got("courier/write").single()
        assertEquals(null to null, write.param("opcion") to write.param("publicacion"))
    }

    @Test
    fun suggestedAndTypedRecipientsBecomeChipsInTheirOwnFieldUntilRemoved() {
        val (_, compose) = newMessage()
        with(compose.viewDataBinding) {
            etPara.requestFocus()
            etPara.setText("ros")
            // Typing three letters in the To field shows the suggestions list.
            assertEquals(View.VISIBLE, rvContacts.visibility)
            // Measuring and laying out creates the view holders that
            // findViewHolderForAdapterPosition needs; without it the lookup gives null.
            rvContacts.measure(0, 0); rvContacts.layout(0, 0, 720, 400)
            assertEquals(1, rvContacts.adapter!!.itemCount)
            rvContacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            type(etCc, "tutor@colegio.edu.pe")
            type(etCco, "direccion@colegio.edu.pe")
            assertEquals(listOf("Rosa Quispe"), chips(flexPara))
            assertEquals(listOf("tutor@colegio.edu.pe") to listOf("direccion@colegio.edu.pe"), chips(flexCc) to chips(flexCco))
            // The chip shows the contact's name, while the stored contact holds the address.
            assertEquals(listOf("rquispe@colegio.edu.pe"), compose.paraContacts.map { it.user })
            // The close icon removes both the Cc chip and its contact.
            chipViews(flexCc).single().performCloseIconClick()
            assertEquals(emptyList<String>() to emptyList<String>(), chips(flexCc) to compose.ccContacts.map { it.user })
        }
    }

    @Test
    fun forwardBringsTheSubjectTheQuotedMessageAndItsFilesAndOneTapSendsItAsItIs() {
        val (_, compose) = forward()
        assertEquals("RV: Reunión de padres", compose.viewDataBinding.etSubject.text.toString())
        assertEquals(listOf("Agenda (reunión).pdf"), files(compose))
        // A forward starts with no recipients.
        assertEquals(emptyList<String>(), compose.paraContacts)
        // The quoted original is loaded as HTML into the web view.
        assertTrue(shadowOf(compose.viewDataBinding.wvQuoted).lastLoadDataWithBaseURL.data.contains("reunión de padres"))
        type(compose.viewDataBinding.etPara, "cramos@colegio.edu.pe")
        compose.viewDataBinding.btnSend.performClick()
        toast("Mensaje Enviado")
        // The forwarded file goes out with the message without being picked again.
        val files = sent("RV: Reunión de padres").getAsJsonArray("adjuntos").map { it.asJsonObject["name"].asString }
        assertEquals(listOf("Agenda (reunión).pdf"), files)
        assertTrue(sent("RV: Reunión de padres")["mensaje"].asString.contains("reunión de padres"))
    }

    @Test
    fun aPickedFileIsUploadedAndARemovedForwardedFileLeavesTheDraft() {
        val (activity, compose) = forward()
        val file = File(activity.filesDir, "nota.txt").apply { writeText("Hola") }
        // The file is exposed through the app's FileProvider authority, so the composer reads it
        // by content URI.
        pick(activity, compose, FileProvider.getUriForFile(activity, "pe.cubicol.android.alexanderfleming.fileprovider", file), file.inputStream())
        // Picking a file saves the draft once.
        AppTest.waitFor { server.got("courier/save").firstOrNull() }
        val rows = compose.viewDataBinding.rvAttachments
        rows.measure(0, 0); rows.layout(0, 0, 720, 400)
        // Row 0 holds the forwarded file; removing it saves the draft a second time.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnRemove).performClick()
        AppTest.waitFor { server.got("courier/save").takeIf { it.size == 2 } }
        val kept = drafts().last().getAsJsonArray("adjuntos").map { it.asJsonObject }
        // Only the picked file is left in the newest stored draft, with its name and encoded
        // content.
        assertEquals(listOf("nota.txt" to "SG9sYQ=="), kept.map { it["name"].asString to it["content"].asString })
    }

    @Test
    fun aFileWhoseProviderGivesNoTypeIsStillAttached() {
        val (activity, compose) = newMessage()
        val uri = Uri.parse("content://pe.test.picker/1") // its provider gives a name and bytes, no type
        // The cursor offers only the display name column, so the file's name comes from there and
        // no type is known.
        shadowOf(activity.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf("datos")))
        })
        pick(activity, compose, uri, "Hola".byteInputStream())
        // The file is listed under the provider's display name.
        assertEquals(listOf("datos"), files(compose))
    }

    @Test
    fun aReplySavesTheTypedTextOnceAndKeepsTheQuote() {
        val (activity, compose) = reply()
        compose.viewDataBinding.etMessage.requestFocus()
        compose.viewDataBinding.etMessage.text = "Asistiremos"
        // Moving focus off the message field saves the draft for the first time.
        compose.viewDataBinding.etSubject.requestFocus()
        AppTest.waitFor { server.got("courier/save").firstOrNull() }
        // Back saves again, and the body of that second save is what gets checked.
        activity.onBackPressedDispatcher.onBackPressed()
        val body = AppTest.waitFor { server.got("courier/save").takeIf { it.size >= 2 } }[1].param("mensaje")
        // Split size minus one counts occurrences: a body holding the text once splits into 2
        // parts, which gives 1. The quote's blockquote must also survive.
        assertEquals(1 to true, body.split("Asistiremos").size - 1 to body.contains("<blockquote>"))
    }

    @Test
    fun afterAFailedCheckAndARefusedPermissionBackStillSavesTheReplyAndLeaves() {
        val (activity, compose) = reply()
        // An empty subject fails the send check, which shows its toast and sends nothing.
        compose.viewDataBinding.etSubject.setText("")
        compose.viewDataBinding.btnSend.performClick()
        toast("Ingrese un Asunto")
        compose.viewDataBinding.btnAttach.performClick()
        val asked = AppTest.waitFor { shadowOf(activity).lastRequestedPermission }
        // Denying the request shows the denial toast, and the composer stays open.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        toast("Permiso denegado")
        activity.onBackPressedDispatcher.onBackPressed()
        AppTest.waitFor { server.got("courier/save").firstOrNull() }
        // Back saves the reply and returns to the message being read.
        at(activity, R.id.courierReadFragment)
    }

    @Test
    fun aDraftOpensWithItsFieldsAndBackSavesItInPlace() {
        val (activity, _) = openInbox()
        // Navigates to the list with menuCourier 3; the wait accepts only a CourierFragment with
        // selectedId 3 that already has rows.
        CourierTest.host(activity).navController.navigate(R.id.courierFragment2, bundleOf("menuCourier" to 3))
        val drafts = AppTest.waitFor {
            CourierTest.host(activity).childFragmentManager.fragments.filterIsInstance<CourierFragment>()
                .firstOrNull { it.selectedId == 3 && CourierTest.rows(it).isNotEmpty() }
        }
        // Opening the first row fills the composer with that draft's stored fields.
        CourierTest.row(drafts, 0).performClick()
        val compose = ready(activity)
        AppTest.waitFor { compose.viewDataBinding.etSubject.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Justificación", compose.viewDataBinding.etSubject.text.toString())
        assertEquals(listOf("Carlos Ramos"), chips(compose.viewDataBinding.flexPara))
        assertEquals("Justifico la falta de ayer", compose.viewDataBinding.etMessage.text.toString().trim())
        activity.onBackPressedDispatcher.onBackPressed()
        val save = AppTest.waitFor { server.got("courier/save").firstOrNull() }
        // The save reuses the draft's publication id 105 and its recipient, so it updates the
        // draft in place.
        assertEquals("105" to "cramos@colegio.edu.pe", save.param("publicacion") to save.param("para"))
        at(activity, R.id.courierFragment2)
        // There is still exactly one stored draft: the save replaced the draft rather than adding
        // one.
        assertEquals(1, drafts().size)
    }

    @Test
    fun withoutThePermissionTheAttachButtonAsksForItOnEachTap() {
        val (activity, compose) = newMessage()
        compose.viewDataBinding.btnAttach.performClick()
        val asked = AppTest.waitFor { shadowOf(activity).lastRequestedPermission }
        // Only the storage read permission is asked for.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // once denied, Android advises a rationale before asking again
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        compose.viewDataBinding.btnAttach.performClick()
        // A second request, a different object from the first, shows that the tap asked again.
        AppTest.waitFor { shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked } }
    }

    @Test
    fun theDraftIsSavedWhenAFieldLosesFocusAndKeepsItsId() {
        val (_, compose) = newMessage()
        with(compose.viewDataBinding) {
            etSubject.requestFocus(); etSubject.setText("Hola")
            etMessage.requestFocus()
            // Leaving the subject field saves once.
            AppTest.waitFor { server.got("courier/save").takeIf { it.size == 1 } }
            AppTest.waitFor { compose.myViewModel.contactLive.value }
            etSubject.requestFocus(); etSubject.setText("Hola de nuevo")
            etMessage.requestFocus()
        }
        val saves = AppTest.waitFor { server.got("courier/save").takeIf { it.size >= 3 } }
        // the two saves asked at once reach the server in turn, the newest subject last
        AppTest.waitFor { drafts().last()["asunto"].asString.takeIf { it == "Hola de nuevo" } }
        // The draft's id is read from the newest draft the server stores.
        val draft = saves[0].let { drafts().last()["id"].asString }
        // The first save creates the draft and has no publication id; every later save carries the
        // created id.
        assertEquals(null, saves[0].param("publicacion"))
        assertEquals(List(saves.size - 1) { draft }, saves.drop(1).map { it.param("publicacion") })
        // The stub state already holds one draft, so two drafts after this test mean the later
        // saves updated the new one in place.
        assertEquals(2, drafts().size)
    }

    @Test
    fun sendChecksTheSubjectTheTypedTextThenTheRecipient() {
        val (_, compose) = newMessage()
        // The checks run subject first, then the typed text, then the recipient, and each failure
        // shows its own toast.
        compose.viewDataBinding.btnSend.performClick()
        toast("Ingrese un Asunto")
        compose.viewDataBinding.etSubject.setText("Consulta")
        compose.viewDataBinding.etMessage.requestFocus()
        compose.viewDataBinding.btnSend.performClick()
        toast("Redacte su mensaje")
        compose.viewDataBinding.etMessage.text = "Buenos días"
        compose.viewDataBinding.btnSend.performClick()
        toast("Ingrese un destinatario")
        // No check passed, so courier/send was never called.
        assertEquals(0, server.got("courier/send").size)
    }

    @Test
    fun sendingDeliversTheMessageAndReturnsToTheList() {
        val (activity, compose) = newMessage()
        with(compose.viewDataBinding) {
            type(etPara, "rquispe@colegio.edu.pe")
            etSubject.setText("Consulta de horario")
            etMessage.text = "Buenos días"
            btnSend.performClick()
        }
        toast("Mensaje Enviado")
        at(activity, R.id.courierFragment2)
        val send = server.got("courier/send").single()
        assertEquals("rquispe@colegio.edu.pe", send.param("para"))
        assertTrue(send.param("mensaje").contains("Buenos días"))
        // sent throws unless the server stored exactly one message with this subject.
        sent("Consulta de horario")
        // back from the list leaves it, not to the message just sent
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the list leads somewhere other than the list, and that place must not be the
        // composer.
        val left = AppTest.waitFor { CourierTest.host(activity).navController.currentDestination?.id?.takeIf { it != R.id.courierFragment2 } }
        assertTrue(left != R.id.composeReplyFragment)
    }

    @Test
    fun aSendTheServerRefusesShowsTheErrorAndBackStillSavesTheReplyAndLeaves() {
        val (activity, compose) = reply()
        with(compose.viewDataBinding) {
            // With the sender's chip removed and only a blank address typed, the send ends in the
            // server error toast.
            chipViews(flexPara).single().performCloseIconClick()
            type(etPara, " ")
            etMessage.text = "Nos vemos"
            btnSend.performClick()
        }
        toast("Error al enviar mensaje")
        activity.onBackPressedDispatcher.onBackPressed()
        // The last save must contain the text typed after the failed send.
        AppTest.waitFor { server.got("courier/save").lastOrNull()?.takeIf { it.param("mensaje").contains("Nos vemos") } }
        at(activity, R.id.courierReadFragment)
    }

    @Test
    fun leavingAnEmptyNewMessageSavesNothingButOneWithTextAndARecipientIsSaved() {
        val (activity, compose) = newMessage()
        // Back from an untouched composer returns to the list without any save.
        compose.viewDataBinding.btnBack.performClick()
        at(activity, R.id.courierFragment2)
        assertEquals(0, server.got("courier/save").size)
        shown<CourierFragment>(activity).viewDataBinding.actionButton.performClick()
        with(ready(activity).viewDataBinding) {
            type(etPara, "rquispe@colegio.edu.pe")
            etCc.requestFocus() // leaving the recipient field saves the draft once
            AppTest.waitFor { server.got("courier/save").firstOrNull() }
            etMessage.text = "Buenos días"
            btnBack.performClick()
        }
        val save = AppTest.waitFor { server.got("courier/save").last().takeIf { it.param("mensaje").contains("Buenos días") } }
        // The save carries the typed recipient and an empty Cc.
        assertEquals("rquispe@colegio.edu.pe" to "", save.param("para") to save.param("cc"))
        at(activity, R.id.courierFragment2)
    }
}
