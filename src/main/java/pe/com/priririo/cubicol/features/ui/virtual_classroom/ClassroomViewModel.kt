/*
 * Loads the classroom for the session's user and child, fills the period strip and the course
 * list, and keeps the chosen period in selectedPeriod. Both course clicks read selectedPeriod and
 * reach the navigator only when a period and a navigator are set, so a click before loading, or
 * with no periods, does nothing.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.CourseAdapter
import app.ui.common.PeriodAdapter
import pe.com.priririo.cubicol.domain.entity.classroom.ClassroomEntity
import pe.com.priririo.cubicol.domain.usecase.classroom.GetClassroomUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import session.UserSession

/** The classroom tab: the period strip (the current period picked) and the courses with teachers. */
class ClassroomViewModel(
    private val getClassroomUseCase: GetClassroomUseCase,
    val session: UserSession
) : BaseViewModel<ClassroomNavigator>() {

    val selectedPeriod = MutableLiveData<PeriodView?>()
    /**
     * Tapping a period only replaces selectedPeriod; the course list is not reloaded here.
     */
    val periodAdapter = PeriodAdapter({ period, _, _ -> selectedPeriod.value = period })
    val courseAdapter = CourseAdapter({ course -> onCourseClick(course) }, { course -> selectedPeriod.value?.let { navigator?.openTeacher(course, it) } })

    fun loadClassroom() {
        showLoading(true)
        getClassroomUseCase(viewModelScope, GetClassroomUseCase.Params(session.getUserCode(), session.getChildId())) {
            it.either(::handleUseCaseFailureFromBase, ::handleClassroom)
        }
    }

    private fun handleClassroom(entity: ClassroomEntity) {
        showLoading(false)
        val periods = entity.datos?.periods.orEmpty()
        val courses = entity.datos?.courses.orEmpty()
        // The period flagged isActual wins, otherwise the last one. For periods I, II, III with
        // none current, III is chosen; with no periods, current is null and nothing is selected.
        val current = periods.firstOrNull { it.isActual } ?: periods.lastOrNull()
        // Marks the chosen period as selected and clears the mark on every period not equal to it.
        periods.forEach { it.isSelect = it == current }
        periodAdapter.items = periods.toMutableList()
        periodAdapter.notifyDataSetChanged()
        selectedPeriod.value = current
        // The course adapter keeps its list and is refilled in place, while the period adapter
        // receives a new list.
        courseAdapter.items.clear()
        courseAdapter.items.addAll(courses)
        courseAdapter.notifyDataSetChanged()
        shouldShowEmptyView(courses.isEmpty())
    }

    private fun onCourseClick(course: CourseView) {
        selectedPeriod.value?.let { navigator?.openUnits(course, it) }
    }
}
