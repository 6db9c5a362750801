package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A publication of the school: for the gallery, an album ([title], cover [portada]) and its photos. */
data class PublishView(
    val id: String? = null,
    val title: String? = null,
    val portada: String? = null,
    val publishes: List<PublishesView>? = null
) : Serializable
