package pe.com.priririo.cubicol.model

/** One incident of the student, under its topic. */
data class IncidenceView(
    val topic: String?,
    val date: String?,
    val description: String?,
    val registeredBy: String?
)
