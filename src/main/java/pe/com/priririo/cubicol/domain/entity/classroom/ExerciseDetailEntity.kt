package pe.com.priririo.cubicol.domain.entity.classroom

import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView

/** An exercise's detail as the server sends it: the statement, its deadline, files and the teacher's answers. */
data class ExerciseDetailEntity(val status: String?, val datos: ExerciseDetailData?, val log: String?)

data class ExerciseDetailData(
    val content: String?,
    val dateLimit: String?,
    val files: List<AttachFilesView>?,
    val teacherAnswers: List<AnswerTeacherView>?
)
