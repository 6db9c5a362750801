package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A course of the classroom with its teacher, as the course cards and course detail show it. */
data class CourseView(
    val courseId: String? = null,
    val name: String? = null,
    val group: String? = null,
    val nameTeacher: String? = null,
    val lastNameTeacher: String? = null,
    val teacher_name: String? = null,
    val teacher_image: String? = null,
    val level_education: String? = null,
    val hexColor: String? = null
) : Serializable
