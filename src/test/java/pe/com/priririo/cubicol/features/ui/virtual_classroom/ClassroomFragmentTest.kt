package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.widget.TextView
import app.support.AppTest.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class ClassroomFragmentTest {
    private val app = ClassroomScreens()

    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    @Test
    fun theClassroomTabShowsTheCoursesWithTheirTeachersAndTheCurrentPeriod() {
        val binding = app.openClassroom().viewDataBinding
        waitFor { binding.rvCourses.adapter?.itemCount?.takeIf { it == 2 } }
        val card = waitFor { binding.rvCourses.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Díaz, Ana", card.findViewById<TextView>(R.id.teacherName).text.toString())
        assertEquals("Matemática", card.findViewById<TextView>(R.id.courseName).text.toString())
        assertEquals(2, binding.rvPeriods.adapter?.itemCount)
        val period = waitFor { binding.rvPeriods.findViewHolderForAdapterPosition(1) }.itemView
        assertEquals("II Bimestre", (period as TextView).text.toString())
        assertEquals("A001", app.server.got("classroom/courses")[0].param("hijo"))
    }

    @Test
    fun aCourseOpensItsUnitsWithTheCurrentUnitPicked() {
        val binding = app.openClassroom().viewDataBinding
        app.tap(binding.rvCourses, 1)
        val dialog = app.screen<ChooseUnitDialogFragment>()
        assertEquals("Comunicación", dialog.courseView?.name)
        assertEquals(listOf("U2", "U3"), dialog.units.map { it.id })
        assertEquals(listOf(false, true), dialog.units.map { it.isSelected })
    }
}
