package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An exam picked to be taken, as the start sheet shows it, with the address of its page. */
data class GalriTiaSelectView(
    val id: String?,
    val title: String?,
    val course: String?,
    val duration: String?,
    val attempts: String?,
    val url: String?
) : Serializable
