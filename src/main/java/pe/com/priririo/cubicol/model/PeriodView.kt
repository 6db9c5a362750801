package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A school period ("I Bimestre") with the units taught in it; isActual marks the current one. */
data class PeriodView(
    val periodNum: String? = null,
    val romanNumber: String? = null,
    val numberLetter: String? = null,
    val units: ArrayList<UnitView> = ArrayList(),
    var isActual: Boolean = false,
    var isSelected: Boolean = false
) : Serializable
