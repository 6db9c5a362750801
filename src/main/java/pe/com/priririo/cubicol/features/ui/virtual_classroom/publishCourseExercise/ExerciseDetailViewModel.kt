/*
 * Backs the exercise detail screen with two use cases. loadExercise fetches the detail for a
 * period and assignment, plus the session's user and child, fills the files and teacher-answer
 * adapters, and publishes detail. forum loads an exercise's comments and, when given a text, posts
 * it first. Adapter clicks go to the navigator and are dropped while none is set.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.AnswerAdapter
import app.ui.common.FilesAdapter
import app.ui.common.ForumAdapter
import pe.com.priririo.cubicol.domain.entity.classroom.ExerciseDetailData
import pe.com.priririo.cubicol.domain.usecase.classroom.GetExerciseDetailUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetForumUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession

/** An exercise's detail: statement, deadline, files and teacher's answers; a forum's comments and posts. */
class ExerciseDetailViewModel(
    private val getExerciseDetailUseCase: GetExerciseDetailUseCase,
    private val getForumUseCase: GetForumUseCase,
    val session: UserSession
) : BaseViewModel<ExerciseDetailNavigator>() {

    val detail = MutableLiveData<ExerciseDetailData>()
    val filesAdapter = FilesAdapter(ArrayList()) { navigator?.openFile(it) }
    val answerAdapter = AnswerAdapter(ArrayList()) { navigator?.openAnswer(it) }
    val forumAdapter = ForumAdapter(ArrayList()) { navigator?.replyTo(it) }

    fun loadExercise(period: String, idAssign: String?, loading: Boolean) {
        // The indicator shows only when loading is true; any result, success or failure, turns it
        // off.
        showLoading(loading)
        getExerciseDetailUseCase(viewModelScope, GetExerciseDetailUseCase.Params(period, idAssign, session.getUserCode(), session.getChildId())) {
            showLoading(false)
            it.either(::handleUseCaseFailureFromBase) { entity ->
                val datos = entity.datos
                // Status is compared ignoring case, so "SUCCESS" passes. A success without datos,
                // or any other status, sets failureMessage to the log, or "Error" when the log is
                // null.
                if (entity.status.equals("success", true) && datos != null) {
                    filesAdapter.setItems(datos.files.orEmpty())
                    answerAdapter.setItems(datos.teacherAnswers.orEmpty())
                    // detail is posted only after both adapters hold the new lists.
                    detail.value = datos
                } else failureMessage.value = entity.log ?: "Error"
            }
        }
    }

    /** Loads the forum of exercise [id]; with a [text], posts it first (as a reply to [parent] when given). */
    fun forum(id: String, text: String? = null, parent: String? = null) {
        getForumUseCase(viewModelScope, GetForumUseCase.Params(id, session.getUserCode(), session.getChildId(), text, parent)) {
            it.either(::handleUseCaseFailureFromBase) { entity ->
                if (entity.status.equals("success", true)) {
                    forumAdapter.setItems(entity.datos.orEmpty())
                    // Only a post, which comes with text, reports onForumAnswered; a plain load
                    // just refreshes the list.
                    if (text != null) navigator?.onForumAnswered()
                } else failureMessage.value = entity.log ?: "Error"
            }
        }
    }
}
