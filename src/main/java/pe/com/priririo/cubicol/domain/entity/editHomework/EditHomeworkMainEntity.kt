package pe.com.priririo.cubicol.domain.entity.editHomework

import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.RubricView

/** The student's delivered answer to an exercise: its id, text, files and the exercise rubric. */
data class EditHomeworkMainEntity(
    val status: String?,
    val datos: EditHomeworkDataEntity?,
    val log: String?
)

data class EditHomeworkDataEntity(
    val idRespuesta: String?,
    val contenido: String?,
    val enunciado: String?,
    val alumno: String?,
    val alucod: String?,
    val fecha: String?,
    val adjuntos: List<AttachRequestView>?,
    val rubricas: List<RubricView>?
)
