/*
 * Fetches the timetable of the pupil whose code the session returns from getAlucod and publishes
 * it in schedule. loadSchedule turns the loading indicator on first, and turns it off again when
 * the call succeeds.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.schedule.ScheduleEntity
import pe.com.priririo.cubicol.domain.usecase.schedule.GetScheduleUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession

/** Loads the selected child's timetable. */
class ScheduleViewModel(
    private val getScheduleUseCase: GetScheduleUseCase,
    private val session: UserSession
) : BaseViewModel<Any>() {
    val schedule = MutableLiveData<ScheduleEntity>()

    fun loadSchedule() {
        showLoading(true)
        getScheduleUseCase(viewModelScope, GetScheduleUseCase.Params(session.getAlucod())) {
            it.either({ failure ->
                handleUseCaseFailureFromBase(failure)
                // On failure, observers still receive a value: an entity built from false and two
                // empty strings, set after the base failure handler runs.
                schedule.value = ScheduleEntity(false, "", "")
            }) { entity ->
                showLoading(false)
                schedule.value = entity
            }
        }
    }
}
