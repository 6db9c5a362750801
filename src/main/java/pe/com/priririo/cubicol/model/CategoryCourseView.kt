package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A course with its grade per term, its competencies and the courses it groups. */
data class CategoryCourseView(
    val name: String?,
    val notes: List<PeriodNoteView>?,
    val competencies: List<CompetencyView>?,
    val innerCourses: List<QualificationInternalCourseView>?
) : Serializable {
    @Transient var innerCoursesAreExpanded = false
}

/** A course inside a [CategoryCourseView], with its grade per term and its competencies. */
data class QualificationInternalCourseView(
    val name: String?,
    val notes: List<PeriodNoteView>?,
    val competencies: List<CompetencyView>?
) : Serializable

/** A competency's grade in one term. */
data class CompetencyView(val period: String?, val name: String?, val note: String?) : Serializable
