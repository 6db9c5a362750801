/*
 * Callbacks the attendance screen implements for its view model, which calls onPeriodSelected on
 * loads and term taps and onAttendanceTypeClick on taps of a kind.
 */
package attendance

import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView

interface AttendanceNavigator {
    fun onUnitsLoaded(units: List<UnitView>)
    fun showProgress(isShow: Boolean)
    fun onPeriodChosen(period: PeriodView)
    fun onAttendanceTypeClick(attendance: AttendanceTypeView, position: Int)
    fun onPeriodSelected(period: PeriodView, isSelect: Boolean, position: Int)
    fun clickSelectedPeriod()
    fun onDataCleared()
}
