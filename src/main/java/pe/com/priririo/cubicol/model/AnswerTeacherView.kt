package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An answer to an exercise (the student's or the teacher's review): date, HTML text, who, files. */
data class AnswerTeacherView(
    val date: String?,
    val textAppHtml: String?,
    val name: String?,
    val grade: String?,
    val code: String?,
    val image: String?,
    val attach: List<AttachRequestView>?
) : Serializable
