package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A unit of a term; [isActualUnit] marks the current one. Its text in a spinner is its id, which
 * the course wall is asked by.
 */
data class UnitView(
    val id: String?,
    val name: String?,
    var isSelected: Boolean = false,
    var isActualUnit: Boolean = false
) : Serializable {
    override fun toString(): String = id ?: ""
}
