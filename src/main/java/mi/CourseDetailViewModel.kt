/*
 * Loads the unit's sessions and the wall's exercises through use cases launched in viewModelScope.
 * Results and failures are published through private LiveData, which the screen observes through
 * the getters. executeExercises records its parameters in last and in the user session, so reload
 * and executeUseCase can repeat the call; a pull-to-refresh reuses the period stored in last. A
 * tap on an exercise goes out through tap, while a tap on an online class fetches its link and
 * hands it to the navigator.
 */
package mi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.CategoryAdapter
import app.ui.common.ExerciseAdapter
import com.google.gson.Gson
import pe.com.priririo.cubicol.domain.usecase.classroom.GetExercisesUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetVCSessionUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.ReloadVirtualClassroomView
import session.UserSession

/**
 * A course wall: the sessions of the unit, the exercises (of a session, or of the whole unit),
 * the header labels, and the meeting link of an online class.
 */
class CourseDetailViewModel(
    private val getExercisesUseCase: GetExercisesUseCase,
    val session: UserSession,
    private val getSessionsUseCase: GetVCSessionUseCase,
    private val getOnlineClassUseCase: GetOnlineClassUseCase
) : BaseViewModel<CourseDetailNavigator>() {

    val userCode = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val userRole = MutableLiveData<String>()
    val spinnerVisible = MutableLiveData(false)
    val romanNumber = MutableLiveData<String>()
    val numberLetter = MutableLiveData<String>()
    val autorLabel = MutableLiveData<String>()
    val labelCourseName = MutableLiveData<String>()
    /**
     * Set to true when a pull-to-refresh starts, and set back to false by ExercisesErrorCallback;
     * Java sees the setter as assignRefreshing.
     */
    @set:JvmName("assignRefreshing")
    var refreshing = false

    private val wallError = MutableLiveData<String>()
    private val sessions = MutableLiveData<List<CategoryView>?>()
    private val sessionsError = MutableLiveData<String>()
    private val wallLoading = MutableLiveData(false)
    val exercisesError = MutableLiveData<String?>()
    private val exercises = MutableLiveData<List<ExerciseView>?>()
    private val tap = MutableLiveData<ExerciseView?>()

    fun getWallError(): LiveData<String> = wallError
    fun getSessions(): LiveData<List<CategoryView>?> = sessions
    fun getSessionsError(): LiveData<String> = sessionsError
    fun getWallLoading(): LiveData<Boolean> = wallLoading
    fun getExerciseData(): LiveData<List<ExerciseView>?> = exercises
    fun getTap(): LiveData<ExerciseView?> = tap

    /**
     * A session tap reports the position first and then the selection; with no navigator attached,
     * nothing happens.
     */
    val sessionAdapter = CategoryAdapter { category, position ->
        navigator?.onSessionPositionChanged(category, position)
        navigator?.onSessionSelected(category)
    }
    // A tap is handed over once: the wall shown again after the exercise must not reopen it.
    val exerciseAdapter = ExerciseAdapter({ tap.value = it; tap.value = null }, { id, type -> openOnlineClass(id, type) })

    /**
     * Parameters of the latest wall request; it stays null until executeExercises runs, and until
     * then reload does nothing.
     */
    private var last: GetExercisesUseCase.Params? = null

    fun executeListSessions(courseCode: String, period: String, group: String?, unit: String?) {
        getSessionsUseCase(viewModelScope, GetVCSessionUseCase.Params(courseCode, period, group, unit)) {
            // A failure publishes its text on sessionsError; a success publishes datos, or an
            // empty list when it is null, so SessionCallback's empty case can fire.
            it.either({ failure -> sessionsError.value = failure.toString() }, { entity -> sessions.value = entity.datos.orEmpty() })
        }
    }

    /** Loads the wall and remembers it (the session keeps it, to reload it after a sent homework). */
    fun executeExercises(course: String, group: String?, period: String?, unit: String?, session: String?) {
        // The user code and child id are read from the session on each call, so a child switch
        // affects the next load.
        val params = GetExercisesUseCase.Params(course, group, period, unit, session, this.session.getUserCode(), this.session.getChildId())
        last = params
        // The request is stored as JSON in the session together with the child id, so the wall can
        // be rebuilt from it later.
        this.session.setReloadVirtualClassroom(Gson().toJson(ReloadVirtualClassroomView(this.session.getChildId(), course, group, period, unit, session)))
        wallLoading.value = true
        getExercisesUseCase(viewModelScope, params) {
            // Loading is marked finished before the result is examined, whether the call succeeded
            // or failed.
            wallLoading.value = false
            // A transport failure goes to the base handler and to exercisesError; a reply whose
            // status is not "success" (in any letter case) publishes its log, or "Error", on
            // wallError instead.
            it.either({ failure ->
                handleUseCaseFailureFromBase(failure)
                exercisesError.value = failure.toString()
            }, { entity ->
                if (entity.status.equals("success", true)) exercises.value = entity.datos.orEmpty()
                else wallError.value = entity.log ?: "Error"
            })
        }
    }

    /** Reloads the wall (pull to refresh): the session [sessionId] of unit [unit] of the course. */
    fun executeUseCase(sessionId: String?, unit: String?, course: String, group: String?) {
        refreshing = true
        // Course, group, unit and session come from the caller, but the period is taken from the
        // last request; before any request it is null.
        executeExercises(course, group, last?.period, unit, sessionId)
    }

    fun reload() {
        // Repeats the last request unchanged, including its session.
        last?.let { executeExercises(it.course, it.group, it.period, it.unit, it.session) }
    }

    private fun openOnlineClass(id: String, type: String) {
        getOnlineClassUseCase(viewModelScope, GetOnlineClassUseCase.Params(id)) {
            // A failure goes to the base handler; a reply without enlace shows its log (empty when
            // absent) instead of opening the class.
            it.either(::handleUseCaseFailureFromBase) { response ->
                val link = response.datos?.enlace
                if (link != null) navigator?.openOnlineClass(link, type) else navigator?.showMessage(response.log ?: "")
            }
        }
    }
}
