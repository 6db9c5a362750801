package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.support.AppTest
import app.support.AppTest.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.FinishFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.alexanderfleming.BuildConfig
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class HomeworkTest {
    private val app = ClassroomScreens()

    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    private val homework = ExerciseView(id = "E3", type = "A", title = "Tarea: suma de fracciones", answer = "S", answered = false, resVigente = true)
    private val delivered = ExerciseView(id = "E4", type = "A", title = "Tarea: resta de fracciones", answer = "S", answered = true, resVigente = true)

    /** Classroom tab, course Matemática, unit 3: the wall; then [destination] as the wall opens it with [exercise]. */
    private inline fun <reified T : androidx.fragment.app.Fragment> open(destination: Int, exercise: ExerciseView, type: String = "FAM"): T {
        val classroom = app.openClassroom(type).viewDataBinding
        app.tap(classroom.rvCourses, 0)
        val units = app.screen<ChooseUnitDialogFragment>()
        app.tap(units.view!!.findViewById(R.id.unitsRecycler), 1)
        val wall = app.screen<CourseDetailFragment>().viewDataBinding
        waitFor { wall.rvExercises.adapter?.itemCount?.takeIf { it > 0 } }
        Navigation.findNavController(app.main, R.id.nav_host_fragment)
            .navigate(destination, bundleOf("exerciseBundle" to exercise, "RUBRIC_NAME_BUNDLE_KEY" to "Matemática"))
        return app.screen()
    }

    /** The user picks [name] (text [content]) in the file chooser that the attach button opened. */
    private fun pickFile(name: String, content: String) {
        val file = File(app.main.filesDir, name).apply { writeText(content) }
        val uri = FileProvider.getUriForFile(app.main, BuildConfig.APPLICATION_ID + ".fileprovider", file)
        val chooser = waitFor { shadowOf(app.main).nextStartedActivityForResult }
        shadowOf(app.main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    @Test
    fun nothingWrittenAndNothingAttachedIsNotSent() {
        val binding = open<MakeHomeworkFragment>(R.id.makeHomeworkFragment, homework).viewDataBinding
        binding.btnSend.performClick()
        toast("Adjunte un archivo o escriba algun texto")
        assertTrue(app.server.got("homework/answer").isEmpty())
    }

    @Test
    fun aRefusedAnswerShowsTheServersMessage() {
        val closed = homework.copy(id = "E7", resVigente = false)
        val binding = open<MakeHomeworkFragment>(R.id.makeHomeworkFragment, closed, "ALU").viewDataBinding
        binding.answerInput.setText("tarde")
        binding.btnSend.performClick()
        toast("El plazo de entrega ha vencido")
        assertEquals(null, app.server.got("homework/answer")[0].param("usuarioLogueado"))
        assertEquals("A001", app.server.got("homework/answer")[0].param("usuario"))
    }

    @Test
    fun myDeliveredAnswerShowsItsTextAndItsFileDownloads() {
        val screen = open<ReviewHomeworkFragment>(R.id.reviewHomeworkFragment, delivered)
        val binding = screen.viewDataBinding
        waitFor { binding.answerText.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        waitFor { binding.rvAttachments.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        toast(app.main.getString(R.string.noVisorToFile))
        assertEquals("3-1/2 = 1/4", File(app.main.filesDir, "resta.txt").readText())
        assertEquals("F1", app.server.got("homework/download")[0].param("adjunto"))
    }

    @Test
    fun anEditedAnswerDropsAnOldFileThenShowsTheTeachersReview() {
        val review = open<ReviewHomeworkFragment>(R.id.reviewHomeworkFragment, delivered).viewDataBinding
        waitFor { review.answerText.text.toString().takeIf { it.isNotEmpty() } }
        review.btnEdit.performClick()
        val edit = app.screen<MakeHomeworkFragment>().viewDataBinding
        waitFor { edit.answerInput.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        waitFor { edit.attachList.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.deleteButton).performClick()
        edit.answerInput.setText("3/4 - 1/2 = 2/8 = 1/4")
        edit.btnSend.performClick()
        toast("Tarea actualizada")
        val teacher = app.screen<ReviewTeacherAnswerFragment>().viewDataBinding
        val sent = app.server.got("homework/answer")[0]
        assertEquals("publicacion-respuesta-actualizar", sent.param("accion"))
        assertEquals("""[{"attach":"F1"}]""", sent.param("eliminados"))
        assertEquals("R1", sent.param("respuesta"))
        waitFor { teacher.gradeText.text.toString().takeIf { it == "Nota: 18" } }
        assertEquals("2026-12-11", teacher.dateText.text.toString())
        waitFor { teacher.rvAttachments.adapter?.itemCount?.takeIf { it == 1 } }
    }
}
