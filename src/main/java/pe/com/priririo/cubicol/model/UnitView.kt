package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A unit of a term; [isActualUnit] marks the current one. */
data class UnitView(
    val unitCode: String?,
    val name: String?,
    var isSelected: Boolean = false,
    var isActualUnit: Boolean = false
) : Serializable
