/*
 * Gson model for one attention record. The snake_case keys nombre_usuario and ruta_foto map to
 * camelCase properties. Every field is a nullable String, so absent keys arrive as null and the
 * date and time stay unparsed text.
 */
package app.medical

import com.google.gson.annotations.SerializedName

data class MedicalAttentionResponse(
    @SerializedName("idate")
    val idate: String?,
    @SerializedName("usureg")
    val usureg: String?,
    @SerializedName("fecha")
    val fecha: String?,
    @SerializedName("horing")
    val horing: String?,
    @SerializedName("tratamiento")
    val tratamiento: String?,
    @SerializedName("sintoma")
    val sintoma: String?,
    @SerializedName("nombre_usuario")
    val nombreUsuario: String?,
    @SerializedName("percod")
    val perCod: String?,
    @SerializedName("ruta_foto")
    val urlPhoto: String?,
)
