/*
 * Callbacks through which the grades view model opens a term's page and selects the current term.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import pe.com.priririo.cubicol.model.PeriodView

interface QualificationNavigator {
    fun loadPeriodUrl(period: PeriodView)
    fun onActualPeriodFound(period: PeriodView, isActualPeriod: Boolean, index: Int)
    fun clickActualPeriod()
}
