package pe.com.priririo.cubicol.model

import java.io.Serializable

/** One criterion of a homework's rubric: what is assessed, the level reached and its points. */
data class RubricView(
    val criterion: String? = null,
    val level: String? = null,
    val points: String? = null
) : Serializable
