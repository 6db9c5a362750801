package pe.com.priririo.cubicol.model

import java.io.Serializable

/** One photo of an album. */
data class PublishesView(
    val id: String? = null,
    val url: String? = null,
    val name: String? = null
) : Serializable
