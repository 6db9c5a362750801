package pe.com.priririo.cubicol.features.ui.virtual_classroom

import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView

/** What the classroom tab does for its view model. */
interface ClassroomNavigator {
    fun openUnits(course: CourseView, period: PeriodView)
    fun openTeacher(course: CourseView, period: PeriodView)
}
