package listeners

import pe.com.priririo.cubicol.model.UnitView

/** Told which unit of the unit grid was picked. */
interface UnitSelectListener {
    fun onUnitClick(unitView: UnitView, position: Int)
}
