package app.medical

import i9.b_2

/**
 * Every field is nullable, including the photo path, so check each before use.
 */
data class MedicalAttentionResponse(
    @b_2("idate")
    val idate: String?,
    @b_2("usureg")
    val usureg: String?,
    @b_2("fecha")
    val fecha: String?,
    @b_2("horing")
    val horing: String?,
    @b_2("tratamiento")
    val tratamiento: String?,
    @b_2("sintoma")
    val sintoma: String?,
    @b_2("nombre_usuario")
    val nombreUsuario: String?,
    @b_2("percod")
    val perCod: String?,
    @b_2("ruta_foto")
    val urlPhoto: String?,
)
