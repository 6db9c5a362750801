/*
 * Gson maps the reply's status and datos, and datos wraps the contacts list; every field is
 * nullable because any key may be missing.
 */
package pe.com.priririo.cubicol.domain.entity.courier.contacts

import com.google.gson.annotations.SerializedName

/** The people the user can write to. */
data class CourierContactsPrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("datos") val datos: CourierContactsEntity?
)

/**
 * A missing contactos key leaves the list null rather than empty.
 */
data class CourierContactsEntity(
    @SerializedName("contactos") val contactos: List<CourierContactEntity>?
)

data class CourierContactEntity(
    @SerializedName("nombre") val nombre: String?,
    @SerializedName("usuario") val usuario: String?,
    @SerializedName("cargo") val cargo: String?,
    @SerializedName("email") val email: String?
)
