package pe.com.priririo.cubicol.features.ui.virtual_classroom.teacherProfile

import pe.com.priririo.cubicol.model.CourseView

/** What the teacher profile's view model asks of its screen. */
interface TeacherNavigator {
    fun openCourse(course: CourseView)
}
