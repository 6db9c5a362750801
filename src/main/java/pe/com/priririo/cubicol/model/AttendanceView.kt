package pe.com.priririo.cubicol.model

/** The attendance of one class session. */
data class AttendanceView(
    val date: String,
    val hour: String,
    val course: String,
    val teacher: String,
    val type: String,
    val typeDes: String,
    val color: String
)
