package pe.com.priririo.cubicol.model

/** One medical attention as its card shows it; the card is tinted with [secBG]. */
data class MedicalModelView(
    val nombreUsuario: String?,
    val urlPhoto: String?,
    val sintoma: String?,
    val tratamiento: String?,
    val fecha: String?,
    val horIng: String?,
    val secBG: String
)
