package pe.com.priririo.cubicol.domain.entity.classroom

import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView

/** The classroom of a student: the periods of the year and the courses they follow. */
data class ClassroomEntity(val status: String?, val datos: ClassroomDataEntity?, val log: String?)

data class ClassroomDataEntity(val periods: List<PeriodView>?, val courses: List<CourseView>?)

/** The server's envelope around a list. */
data class ListEntity<T>(val status: String?, val datos: List<T>?, val log: String?)
