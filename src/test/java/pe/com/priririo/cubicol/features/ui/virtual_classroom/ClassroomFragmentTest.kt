/*
 * Tests the virtual classroom tab through ClassroomScreens, which logs in, opens the tab and waits
 * for resumed screens on the navigation host. The tests cover course cards, their teachers and the
 * period strip, reloading when the child changes, the unit dialog for a course, and navigation
 * from a teacher profile back and on to a course wall. Each test creates its server through
 * openClassroom, and tearDown stops that server and Koin.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.view.View
import android.widget.TextView
import app.support.AppTest.waitFor
import app.support.RecordsTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.teacherProfile.TeacherFragment
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class ClassroomFragmentTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own helper,
     * server and main activity.
     */
    private val app = ClassroomScreens()

    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    @Test
    fun theClassroomTabShowsTheCoursesWithTheirTeachersAndTheCurrentPeriod() {
        val binding = app.openClassroom().viewDataBinding
        // Waits for both course cards before reading the first one.
        waitFor { binding.rvCourses.adapter?.itemCount?.takeIf { it == 2 } }
        val card = waitFor { binding.rvCourses.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Díaz, Ana", card.findViewById<TextView>(R.id.teacherName).text.toString())
        assertEquals("Matemática", card.findViewById<TextView>(R.id.courseName).text.toString())
        assertEquals(2, binding.rvPeriods.adapter?.itemCount)
        val period = waitFor { binding.rvPeriods.findViewHolderForAdapterPosition(1) }.itemView
        // Each period row is itself a TextView; row 1 is the second period.
        assertEquals("II Bimestre", (period as TextView).text.toString())
        assertEquals("A001", app.server.got("classroom/courses")[0].param("hijo"))
    }

    @Test
    fun aChildSwitchReloadsTheCoursesForThatChild() {
        val binding = app.openClassroom().viewDataBinding
        waitFor { binding.rvCourses.adapter?.itemCount?.takeIf { it == 2 } }
        RecordsTest.pickChild(app.main, 1)
        // lastOrNull skips the first request, which was made for A001.
        waitFor { app.server.got("classroom/courses").lastOrNull()?.param("hijo")?.takeIf { it == "A002" } }
        val mateos = listOf("Matemática", "Ciencia y Tecnología")
        // The fragment is looked up again, and its adapter items must equal the second child's two
        // course names.
        waitFor { app.screen<ClassroomFragment>().myViewModel.courseAdapter.items.map { it.name }.takeIf { it == mateos } }
    }

    @Test
    fun aCourseOpensItsUnitsWithTheCurrentUnitPicked() {
        val binding = app.openClassroom().viewDataBinding
        // Tapping the second course opens the unit dialog with two units, where the second unit is
        // preselected.
        app.tap(binding.rvCourses, 1)
        val dialog = app.screen<ChooseUnitDialogFragment>()
        assertEquals("Comunicación", dialog.courseView?.name)
        assertEquals(listOf("U2", "U3"), dialog.units.map { it.id })
        assertEquals(listOf(false, true), dialog.units.map { it.isSelected })
    }

    @Test
    fun aTeachersPhotoOpensTheirProfileWhoseBackReturnsAndWhoseCourseOpensItsWall() {
        app.openClassroom()
        // the photo of the first card of the classroom tab shown now
        val photo = { waitFor { app.screen<ClassroomFragment>().viewDataBinding.rvCourses.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.teacherImage) }
        photo().performClick()
        app.screen<TeacherFragment>().viewDataBinding.btnBack.performClick()
        photo().performClick()
        val teacher = app.screen<TeacherFragment>()
        val profile = teacher.viewDataBinding
        assertEquals("Díaz, Ana", profile.teacherName.text.toString())
        // The email arrives after the profile request, so the test waits until it appears.
        waitFor { profile.email.text.toString().takeIf { it == "ana.diaz@colegio.example" } }
        assertEquals("Díaz, Ana", app.server.got("classroom/teacher").last().param("docente"))
        // The profile's single course is tapped once it is listed, which opens that course's wall.
        waitFor { teacher.myViewModel.courseAdapter.items.takeIf { it.size == 1 } }
        app.tap(profile.rvCourses, 0)
        val wall = app.screen<CourseDetailFragment>()
        assertEquals("Matemática", wall.viewDataBinding.tvCourseName.text.toString())
        // showsSession waits until the wall's exercises equal those the server holds for that
        // session.
        app.showsSession(wall, "Sesión 1")
    }
}
