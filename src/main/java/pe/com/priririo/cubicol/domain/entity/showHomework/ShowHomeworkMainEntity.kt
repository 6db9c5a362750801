package pe.com.priririo.cubicol.domain.entity.showHomework

import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.RubricView

/** A publication (the teacher's review of an answer) with its text, date, files and rubric. */
data class ShowHomeworkMainEntity(
    val status: String?,
    val datos: ShowHomeworkDataEntity?,
    val log: String?
)

data class ShowHomeworkDataEntity(val publicaciones: List<ShowHomeworkPublicationEntity>?)

data class ShowHomeworkPublicationEntity(
    val textAppHtml: String?,
    val fecpub: String?,
    val nota: String?,
    val adjuntos: List<AttachRequestView>?,
    val rubricas: List<RubricView>?
)
