package pe.com.priririo.cubicol.domain.entity.attendanceAnnual

/** A student's attendance of the year: one entry per attendance state, with its total per term. */
data class AttendanceAnnualPrinEntity(val notes: List<AttendanceAnnualNotesEntity>?)

data class AttendanceAnnualNotesEntity(
    val str: String?,
    val estDes: String?,
    val hex: String?,
    val r: String?,
    val g: String?,
    val b: String?,
    val notes: List<AttendanceAnnualNoteEntity>?
)

data class AttendanceAnnualNoteEntity(val period: String?, val total: String?)
