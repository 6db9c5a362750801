/*
 * Loads the selected child's terms and kinds of record, then the sessions of a chosen term, into
 * three adapters and LiveData the screen watches. loadData refills the kinds, keeping earlier
 * selections, and the terms; it reports the current term and arms a one-shot tap.
 * getClassroomSessions takes a "kind#term" query, and every failure empties the sessions.
 */
package attendance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.PeriodAdapter
import pe.com.priririo.cubicol.domain.usecase.attendance.GetAttendancePeriodsUseCase
import pe.com.priririo.cubicol.domain.usecase.attendance.GetClassroomSessionsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.AttendanceView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import session.UserSession

/**
 * Class attendance of the selected child: the terms, the kinds of record, and the sessions of the
 * chosen term (of one kind when a kind is chosen).
 */
class AttendanceViewModel(
    private val getAttendancePeriodsUseCase: GetAttendancePeriodsUseCase,
    private val getClassroomSessionsUseCase: GetClassroomSessionsUseCase,
    val dataManager: UserSession
) : BaseViewModel<AttendanceNavigator>() {

    val userCui = MutableLiveData<String>()
    val loadedUnits = MutableLiveData<List<UnitView>>()
    val progressBar = MutableLiveData<Boolean>()
    val periodSelected = MutableLiveData<PeriodView>()
    val cleared = MutableLiveData<Boolean>()
    val autoClick = MutableLiveData<Boolean>()

    /** The selected term is tapped once its row is drawn, after each load. */
    private var pendingAutoClick = false

    /**
     * PeriodAdapter runs this second lambda; the flag lets it post autoClick at most once per
     * load, so the screen taps the selected term only after a fresh load.
     */
    val periodAdapter = PeriodAdapter(::onPeriodClick) {
        if (pendingAutoClick) {
            pendingAutoClick = false
            autoClick.postValue(true)
        }
    }
    val attendanceTypeAdapter = AttendanceTypeAdapter { type, position -> navigator?.onAttendanceTypeClick(type, position) }
    val attendanceAdapter = AttendanceAdapter()

    fun onReady() {
        attendanceAdapter.items = emptyList()
        cleared.value = true
    }

    fun loadData() {
        progressBar.value = true
        getAttendancePeriodsUseCase(viewModelScope, GetAttendancePeriodsUseCase.Params(dataManager.getAlucod())) {
            it.either(::onFailure) { data ->
                progressBar.value = false
                // Codes of kinds selected before the reload are collected first, then matched
                // against the new list: if "F" was selected and F and T return, only F stays
                // selected.
                val selectedTypes = attendanceTypeAdapter.items.filter { type -> type.isSelect }.map { type -> type.type }
                attendanceTypeAdapter.items = (data.tipos ?: emptyList()).map { type ->
                    AttendanceTypeView(type.tipo, type.nombre, type.color, type.tipo in selectedTypes)
                }.toMutableList()
                attendanceTypeAdapter.notifyDataSetChanged()
                val periods = (data.periodos ?: emptyList()).map { period ->
                    PeriodView(period.numero, period.nombre, period.actual == true)
                }
                // The first term whose actual is true is reported with its index; null counts as
                // false. Terms 1, 2, 3 with 2 actual give index 1. With none actual, nothing is
                // reported.
                val actual = periods.indexOfFirst { period -> period.isActual }
                if (actual >= 0) navigator?.onPeriodSelected(periods[actual], true, actual)
                periodAdapter.items = periods.toMutableList()
                // With no terms, no row would be drawn to fire the tap, so it stays unarmed.
                pendingAutoClick = periods.isNotEmpty()
                periodAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun onPeriodClick(period: PeriodView, isSelect: Boolean, position: Int) {
        navigator?.onPeriodSelected(period, isSelect, position)
        // A deselection still reaches the navigator but leaves periodSelected on the last chosen
        // term.
        if (isSelect) periodSelected.value = period
    }

    /** [query] is the kind and the term joined by "#", as "F#2", or "#2" for every kind. */
    fun getClassroomSessions(query: String) {
        // "F#2" gives kind "F" and term "2"; "#2" gives an empty kind. With no "#", both calls
        // return the whole string, so "2" gives kind "2" and term "2".
        val type = query.substringBefore("#")
        val period = query.substringAfter("#")
        progressBar.value = true
        val params = GetClassroomSessionsUseCase.Params(dataManager.getAlucod(), period, type)
        getClassroomSessionsUseCase(viewModelScope, params) {
            it.either(::onFailure) { sessions ->
                progressBar.value = false
                attendanceAdapter.items = sessions.map { session ->
                    AttendanceView(
                        session.fecha ?: "", session.hora ?: "", session.curso ?: "", session.docente ?: "",
                        session.tipo ?: "", session.tipoDes ?: "", session.color ?: ""
                    )
                }
            }
        }
    }

    /**
     * Also empties the sessions list, so a failed load clears sessions shown earlier.
     */
    private fun onFailure(failure: pe.com.priririo.cubicol.domain.entity.Failure) {
        progressBar.value = false
        handleUseCaseFailureFromBase(failure)
        attendanceAdapter.items = emptyList()
    }
}
