package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A teacher's profile: name, contact and a short summary. */
data class TeacherProfileView(
    val name: String? = null,
    val email: String? = null,
    val summary: String? = null,
    val image: String? = null
) : Serializable
