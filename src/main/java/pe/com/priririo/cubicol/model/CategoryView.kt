package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A class session of a unit, as the session strip of course detail lists it. */
data class CategoryView(
    val session: String? = null,
    val group: String? = null,
    val course: String? = null,
    var isSelected: Boolean = false
) : Serializable
