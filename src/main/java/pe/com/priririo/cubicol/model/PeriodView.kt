package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A term of the school year ("II Bimestre": [romanNumber], [numberLetter]) with the units taught
 * in it; [isActual] marks the current one.
 */
data class PeriodView(
    val periodNum: String?,
    val name: String? = null,
    val isActual: Boolean = false,
    var isSelect: Boolean = false,
    val romanNumber: String? = null,
    val numberLetter: String? = null,
    val units: ArrayList<UnitView> = ArrayList()
) : Serializable
