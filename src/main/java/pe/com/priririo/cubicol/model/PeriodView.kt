package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A term of the school year; [isActual] marks the current one. */
data class PeriodView(
    val periodNum: String?,
    val name: String?,
    val isActual: Boolean = false,
    var isSelect: Boolean = false
) : Serializable
