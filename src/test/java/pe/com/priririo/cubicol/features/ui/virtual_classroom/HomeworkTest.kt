/*
 * Covers answering homework and reading delivered answers: writing text, attaching files and
 * photos, permission prompts, the confirmation screen, edits, downloads and the teacher's review.
 * The helpers open screens in a fixed order: wall, exercise, then the detail's answer button.
 * pickFile and receiveResult play the system chooser or camera returning to the main activity.
 * Assertions read the recorded request parameters and file parts, the latest toast, files written
 * to filesDir and the session's reload data. Koin and the server are stopped after every test.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.FinishFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.cubicol.android.alexanderfleming.BuildConfig
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentMakeHomeworkBinding

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    /**
     * JUnit makes one instance per test method, so each test gets its own helper and server.
     */
    private val app = ClassroomScreens()

    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    /**
     * This is a getter, so each use reads the current back stack.
     */
    private val nav get() = Navigation.findNavController(app.main, R.id.nav_host_fragment)

    /** The wall, the homework [title] of [session], then its answer button. */
    private fun write(title: String = "Tarea: suma de fracciones", session: String = "Sesión 1", type: String = "FAM"): FragmentMakeHomeworkBinding {
        // type goes to openWall. With ALU, the sent answer carries the user code as usuario
        // instead of usuarioLogueado, as the late-answer test shows.
        app.openExercise(app.openWall(type), session, title)
        app.screen<ExerciseDetailFragment>().viewDataBinding.btnAnswer.performClick()
        return app.screen<MakeHomeworkFragment>().viewDataBinding
    }

    /** The wall, then my delivered answer to "Tarea: resta de fracciones" as the wall opens it. */
    private fun delivered(): ReviewHomeworkFragment {
        app.openExercise(app.openWall(), "Sesión 2", "Tarea: resta de fracciones")
        val review = app.screen<ReviewHomeworkFragment>()
        // Waiting for the delivered text means the review has loaded the answer before any tap.
        waitFor { review.viewDataBinding.answerText.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        return review
    }

    /** The user picks [name] (text [content]) in the file chooser that the attach button opened. */
    private fun pickFile(name: String, content: String) {
        // The file is written under filesDir and shared through the app's FileProvider authority,
        // which gives a content uri.
        val uri = FileProvider.getUriForFile(app.main, BuildConfig.APPLICATION_ID + ".fileprovider", File(app.main.filesDir, name).apply { writeText(content) })
        // Registering the stream makes the shadow content resolver return the file's text for that
        // uri.
        shadowOf(app.main.contentResolver).registerInputStream(uri, content.byteInputStream())
        // The attach button must already have started an activity for result, whose intent is then
        // answered with RESULT_OK and the uri as data.
        val chooser = waitFor { shadowOf(app.main).nextStartedActivityForResult }
        shadowOf(app.main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * This waits until the latest toast shows exactly this text; an older toast with other text
     * does not count.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    @Test
    fun aWrittenAnswerWithAFileIsSentAndConfirmedWithTheServersTime() {
        // The storage permission is granted up front, so the attach button starts the chooser
        // without asking.
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val binding = write()
        assertEquals("Tarea: suma de fracciones", binding.exerciseTitle.text.toString())
        binding.answerInput.setText("1/2 + 1/3 = 5/6")
        binding.btnAttachFile.performClick()
        // The first file is a draft that is deleted below, so only the second file's content
        // reaches the server.
        pickFile("borrador.txt", "?")
        binding.btnAttachFile.performClick()
        pickFile("suma.txt", "5/6")
        waitFor { binding.attachList.adapter?.itemCount?.takeIf { it == 2 } }
        // Deleting row 0 removes the first attached file, the draft.
        waitFor { binding.attachList.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.deleteButton).performClick()
        binding.btnSend.performClick()
        val finish = app.screen<FinishFragment>()
        val sent = app.server.got("homework/answer").single()
        // A new answer uses the save action.
        assertEquals("publicacion-respuesta-guardar", sent.param("accion"))
        assertEquals("1/2 + 1/3 = 5/6", sent.param("contenido"))
        assertEquals("A001", sent.param("usuarioLogueado"))
        // files maps part names to bytes, and exactly one part with the text 5/6 remains.
        assertEquals(listOf("5/6"), sent.files.values.map { String(it) })
        val time = finish.view!!.findViewById<TextView>(R.id.tvResponseTime).text.toString()
        // The confirmation shows the server's time as a date, a newline, then the time.
        assertTrue(time, Regex("""\d{4}-\d\d-\d\d\n\d\d:\d\d:\d\d""").matches(time))
    }

    @Test
    fun aCameraPhotoIsTakenOnceThePermissionIsGrantedAndSent() {
        val binding = write()
        val camera = ComponentName("com.example.camera", "com.example.camera.Camera")
        // A camera activity that takes the image-capture intent is registered, so the capture
        // request can be resolved.
        shadowOf(app.main.packageManager).apply {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        binding.btnCamera.performClick()
        val asked = waitFor { shadowOf(app.main).lastRequestedPermission }
        // Without the camera permission, the button first asks for that permission and only that
        // one.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(AppTest.app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set in the shadow and also passed to the activity's result callback, which
        // then goes on to the capture.
        app.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val shot = waitFor { shadowOf(app.main).nextStartedActivityForResult }
        // The photo target is a content uri under the app's FileProvider authority.
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(BuildConfig.APPLICATION_ID + ".fileprovider", output.authority)
        // the camera writes the photo where it was asked to
        app.main.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single().writeText("jpeg")
        // An empty result intent is enough, because the sent bytes come from the file written
        // above.
        shadowOf(app.main).receiveResult(shot.intent, Activity.RESULT_OK, Intent())
        waitFor { binding.attachList.adapter?.itemCount?.takeIf { it == 1 } }
        binding.btnSend.performClick()
        app.screen<FinishFragment>()
        assertEquals(listOf("jpeg"), app.server.got("homework/answer").single().files.values.map { String(it) })
    }

    @Test
    fun aPermissionDeniedOnceIsAskedAgainOnTheNextTap() {
        val binding = write()
        // The same check runs for the attach button with the storage permission and for the camera
        // button with the camera permission.
        for ((button, permission) in listOf(binding.btnAttachFile to Manifest.permission.READ_EXTERNAL_STORAGE, binding.btnCamera to Manifest.permission.CAMERA)) {
            var last: ShadowActivity.PermissionsRequest? = null
            // Each button is tapped twice, and the second tap must ask again after the first
            // denial.
            repeat(2) {
                button.performClick()
                // Comparing against the previous request makes the wait pass only on a new request
                // object.
                val asked = waitFor { shadowOf(app.main).lastRequestedPermission?.takeIf { it !== last } }
                assertEquals(listOf(permission), asked.requestedPermissions.toList())
                // Each denial must show the permission_denied toast.
                app.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
                toast(app.main.getString(R.string.permission_denied))
                // once denied, Android advises a rationale before asking again
                shadowOf(app.main.packageManager).setShouldShowRequestPermissionRationale(permission, true)
                last = asked
            }
        }
    }

    @Test
    fun theConfirmationHoldsBackAndItsButtonReturnsToTheReloadedWall() {
        val binding = write()
        binding.answerInput.setText("5/6")
        binding.btnSend.performClick()
        val finish = app.screen<FinishFragment>()
        // Sending stores reload data in the session with the back-from-homework flag set to true.
        assertTrue(app.session.getShowReload().contains("\"isBackFromMakeHomework\":true"))
        app.main.onBackPressedDispatcher.onBackPressed()
        // System back is held, so the confirmation stays the current destination.
        assertEquals(R.id.finishFragment, nav.currentDestination?.id)
        // The finish button returns to the wall, which reloads and marks the homework as answered.
        finish.view!!.findViewById<View>(R.id.btnFinish).performClick()
        val wall = app.screen<CourseDetailFragment>()
        waitFor { wall.myViewModel.exerciseAdapter.exercises.firstOrNull { it.title == "Tarea: suma de fracciones" }?.answered?.takeIf { it } }
    }

    @Test
    fun aSentHomeworkReloadsNoOtherCoursesWall() {
        val binding = write()
        binding.answerInput.setText("5/6")
        binding.btnSend.performClick()
        app.screen<FinishFragment>()
        // the user leaves the confirmation by the home tab, then opens Comunicación, Unidad 3
        app.main.viewDataBinding.bottomNavigation.selectedItemId = R.id.null_dest1
        app.main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        // Row 1 of the course list and row 1 of the unit chooser lead to a wall whose only
        // exercise is one reading.
        app.tap(app.screen<ClassroomFragment>().viewDataBinding.rvCourses, 1)
        app.tap(app.screen<ChooseUnitDialogFragment>().view!!.findViewById(R.id.unitsRecycler), 1)
        val wall = app.screen<CourseDetailFragment>().myViewModel
        // Only that course's exercise may appear; the answered homework of the first course must
        // not show here.
        waitFor {  wall.exerciseAdapter.exercises.map { it.title }.takeIf { it == listOf("Lectura: el cuento") } }
        // the wall it keeps (and reloads) is Comunicación's
        assertTrue(app.session.getShowReload(), app.session.getShowReload().contains("\"course\":\"COM\""))
    }

    @Test
    fun nothingWrittenAndNothingAttachedIsNotSent() {
        // Empty text and no attachment stop the send with a toast before any request.
        write().btnSend.performClick()
        toast("Adjunte un archivo o escriba algun texto")
        assertTrue(app.server.got("homework/answer").isEmpty())
    }

    @Test
    fun aStudentsLateAnswerShowsTheServersMessage() {
        // Sending as ALU to the closed homework of session 2 makes the server reject the answer as
        // late.
        val binding = write("Tarea: cerrada", "Sesión 2", "ALU")
        binding.answerInput.setText("tarde")
        binding.btnSend.performClick()
        toast("El plazo de entrega ha vencido")
        val sent = app.server.got("homework/answer").single()
        // This user kind sends its code as usuario, and usuarioLogueado is absent.
        assertEquals(null, sent.param("usuarioLogueado"))
        assertEquals("A001", sent.param("usuario"))
        // A rejected answer keeps the answer screen open.
        assertEquals(R.id.makeHomeworkFragment, nav.currentDestination?.id)
    }

    @Test
    fun myDeliveredAnswerShowsItsTextAndItsFileDownloads() {
        val binding = delivered().viewDataBinding
        // The tap downloads the attachment. With no app to view it a toast says so, and the file
        // stays in filesDir under its name.
        app.tap(binding.rvAttachments, 0)
        toast(app.main.getString(R.string.noVisorToFile))
        assertEquals("3-1/2 = 1/4", File(app.main.filesDir, "resta.txt").readText())
        // The download request names the attachment F1.
        assertEquals("F1", app.server.got("homework/download").single().param("adjunto"))
    }

    @Test
    fun myFileReportedAsEmptyDownloadsWholeFromTheTeachersReview() {
        val review = delivered()
        // the school's server now reports my file as 0 bytes
        app.server.state.getAsJsonObject("classroom").getAsJsonArray("answers")[0].asJsonObject
            .getAsJsonArray("adjuntos")[0].asJsonObject.addProperty("bytes", "0")
        // The reload makes the review fetch again, so it sees the 0-byte size from the changed
        // state.
        app.main.reloadCurrentFragment()
        waitFor { review.attachments.firstOrNull()?.bytes?.takeIf { it == "0" } }
        // The teacher's review lists the same file, and its download must still write the whole
        // content despite the reported size.
        review.viewDataBinding.btnTeacherAnswer.performClick()
        app.tap(app.screen<ReviewTeacherAnswerFragment>().viewDataBinding.rvAttachments, 0)
        toast(app.main.getString(R.string.noVisorToFile))
        assertEquals("3-1/2 = 1/4", File(app.main.filesDir, "resta.txt").readText())
    }

    @Test
    fun aFileThatCannotBeSavedIsReportedAndNotOpened() {
        val review = delivered()
        // a folder on the phone holds the file's name
        File(app.main.filesDir, "resta.txt").mkdirs()
        app.tap(review.viewDataBinding.rvAttachments, 0)
        // The failure is reported with the server-connection toast, and the file is not opened.
        toast("No se pudo conectar con el servidor")
        review.viewDataBinding.btnTeacherAnswer.performClick()
        val teacher = app.screen<ReviewTeacherAnswerFragment>()
        // The toast history is cleared, so the same text waited for below must come from the
        // second tap.
        ShadowToast.reset()
        app.tap(teacher.viewDataBinding.rvAttachments, 0)
        toast("No se pudo conectar con el servidor")
        // The loading flag must drop back to false after the failure.
        waitFor { teacher.myViewModel.isLoading.value?.takeIf { !it } }
    }

    @Test
    fun theMainScreensReloadLoadsThePickedChildsAnswer() {
        delivered()
        // pickChild switches to the child at index 1, and the reload must ask homework/edit for
        // A002, who has no answer.
        RecordsTest.pickChild(app.main, 1)
        app.main.reloadCurrentFragment()
        waitFor { app.server.got("homework/edit").lastOrNull()?.param("hijo")?.takeIf { it == "A002" } }
        toast("No hay respuesta")
    }

    @Test
    fun theTeachersReviewShowsTheRubricAndMyFilesThenGoesBack() {
        delivered().viewDataBinding.btnTeacherAnswer.performClick()
        val review = app.screen<ReviewTeacherAnswerFragment>()
        // The rubric dialog is a child fragment found by its tag.
        waitFor { review.childFragmentManager.findFragmentByTag("MY_RUBRIC_DIALOG_FRAGMENT") }
        assertEquals(View.VISIBLE, review.viewDataBinding.btnRubric.visibility)
        // The review lists one attached file.
        assertEquals(1, review.viewDataBinding.rvAttachments.adapter?.itemCount)
        // a link in the review opens in the in-app browser, whose back button returns
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://recursos.colegio.example/resta")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val page = review.viewDataBinding.webView
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link)
        app.screen<WebViewFragment>().binding.btnBack.performClick()
        app.screen<ReviewTeacherAnswerFragment>()
        // System back from the teacher's review returns to my delivered answer.
        app.main.onBackPressedDispatcher.onBackPressed()
        app.screen<ReviewHomeworkFragment>()
    }

    @Test
    fun anEditedAnswerDropsAnOldFileThenShowsTheTeachersReview() {
        delivered().viewDataBinding.btnEdit.performClick()
        val edit = app.screen<MakeHomeworkFragment>().viewDataBinding
        // The edit screen starts filled with the delivered text.
        waitFor { edit.answerInput.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        // The old file is removed from the attachment list before sending.
        waitFor { edit.attachList.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.deleteButton).performClick()
        edit.answerInput.setText("3/4 - 1/2 = 2/8 = 1/4")
        edit.btnSend.performClick()
        toast("Tarea actualizada")
        val teacher = app.screen<ReviewTeacherAnswerFragment>().viewDataBinding
        val sent = app.server.got("homework/answer").single()
        // An edit uses the update action, lists removed attachments by id in eliminados and names
        // the answer R1.
        assertEquals("publicacion-respuesta-actualizar", sent.param("accion"))
        assertEquals("""[{"attach":"F1"}]""", sent.param("eliminados"))
        assertEquals("R1", sent.param("respuesta"))
        // After the edit the teacher's review shows grade 18 and its date.
        waitFor { teacher.gradeText.text.toString().takeIf { it == "Nota: 18" } }
        assertEquals("2026-12-11", teacher.dateText.text.toString())
        waitFor { teacher.rvAttachments.adapter?.itemCount?.takeIf { it == 1 } }
        // The teacher's own file downloads into filesDir as correccion.txt.
        app.tap(teacher.rvAttachments, 0)
        toast(app.main.getString(R.string.noVisorToFile))
        assertEquals("Bien hecho!", File(app.main.filesDir, "correccion.txt").readText())
    }
}
