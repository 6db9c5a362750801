package pe.com.priririo.cubicol.model

/** A kind of attendance record (on time, late, absent...), with its colour; [isSelect] filters by it. */
data class AttendanceTypeView(
    val type: String?,
    val name: String?,
    val color: String?,
    var isSelect: Boolean = false
)
