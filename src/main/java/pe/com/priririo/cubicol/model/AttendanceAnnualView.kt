package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An attendance state ([str] its label, [hex] or [r], [g], [b] its colour) with its total per term. */
data class AttendanceAnnualView(
    val str: String?,
    val estDes: String?,
    val hex: String?,
    val r: String?,
    val g: String?,
    val b: String?,
    val notes: ArrayList<AttendanceAnnualNoteView>?,
    val sessionCode: String
) : Serializable {
    @Transient var isExpanded = false
}

data class AttendanceAnnualNoteView(val period: String?, val total: String?) : Serializable
