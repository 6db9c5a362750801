package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An exam of the virtual exams (or a resource of the web library), with the student's attempts. */
data class GalriTiaView(
    val id: String?,
    val title: String?,
    val course: String?,
    val endDate: String?,
    val priBG: String,
    val resultUrl: String?,
    var attempts: List<GalriTiaAttemptView> = emptyList()
) : Serializable
