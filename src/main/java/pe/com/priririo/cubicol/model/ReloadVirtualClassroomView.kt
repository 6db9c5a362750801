package pe.com.priririo.cubicol.model

/**
 * The course wall last loaded (kept as JSON in the session), so that the wall reloads it once
 * after a homework was sent.
 */
data class ReloadVirtualClassroomView(
    val aluCod: String? = null,
    val course: String = "",
    val group: String? = null,
    val period: String? = null,
    val unit: String? = null,
    val session: String? = null
) {
    var isBackFromMakeHomework: Boolean = false
}
