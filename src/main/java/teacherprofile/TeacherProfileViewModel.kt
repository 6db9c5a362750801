/*
 * Loads a teacher's profile and the student's classroom in two independent use-case calls on the
 * view model's scope. The profile feeds LiveData for the screen. The classroom's courses are
 * filtered to this teacher's and placed in an adapter whose click asks the navigator to open the
 * course. A failure of either call goes to the base handler.
 */
package teacherprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.CourseAdapter
import pe.com.priririo.cubicol.domain.usecase.classroom.GetClassroomUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetTeacherProfileUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.features.ui.virtual_classroom.teacherProfile.TeacherNavigator
import pe.com.priririo.cubicol.model.TeacherProfileView
import session.UserSession

/** A teacher's profile and the courses they give the student (or the picked child); a course opens its wall. */
class TeacherProfileViewModel(
    private val getTeacherProfileUseCase: GetTeacherProfileUseCase,
    private val getClassroomUseCase: GetClassroomUseCase,
    val session: UserSession
) : BaseViewModel<TeacherNavigator>() {

    val profile = MutableLiveData<TeacherProfileView>()
    /**
     * The navigator may be unset, so a click then does nothing.
     */
    val courseAdapter = CourseAdapter({ navigator?.openCourse(it) })

    fun load(teacher: String) {
        getTeacherProfileUseCase(viewModelScope, GetTeacherProfileUseCase.Params(teacher, session.getUserCode())) {
            // An answer that arrives without a success status shows the server's log, or "Error"
            // when it has none, instead of a profile.
            it.either(::handleUseCaseFailureFromBase) { entity ->
                if (entity.status.equals("success", true)) profile.value = entity.datos else failureMessage.value = entity.log ?: "Error"
            }
        }
        getClassroomUseCase(viewModelScope, GetClassroomUseCase.Params(session.getUserCode(), session.getChildId())) {
            it.either(::handleUseCaseFailureFromBase) { entity ->
                courseAdapter.items.clear()
                // Keeps only courses whose teacher_name equals the string given to load, an exact,
                // case-sensitive match; a missing courses list leaves the adapter empty.
                courseAdapter.items.addAll(entity.datos?.courses.orEmpty().filter { course -> course.teacher_name == teacher })
                courseAdapter.notifyDataSetChanged()
            }
        }
    }
}
