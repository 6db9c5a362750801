/*
 * Loads the selected student's virtual exams into galriTiaList, fills in the attempts of each exam
 * shown, and fetches the exam chosen to be taken into examSelect. executeGetData and loadExam
 * start use cases on viewModelScope, show the loading indicator until they answer and send
 * failures to the base handler. loadExams runs inside the caller's coroutine and asks for attempts
 * one exam after another. examList must be set before loadExams does anything, and the adapter
 * forwards taps to whichever navigator is attached when the tap happens.
 */
package pe.com.priririo.cubicol.features.ui.galriTia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.GalriTiaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import pe.com.priririo.cubicol.model.GalriTiaView
import session.UserSession

/** The virtual exams of the selected student, their attempts, and the exam picked to be taken. */
class GalriTiaViewModel(
    private val getGalriTiaUseCase: GetGalriTiaUseCase,
    private val getShowAnswerExamUseCase: GetShowAnswerExamUseCase,
    private val getGalriTiaSelectUseCase: GetGalriTiaSelectUseCase,
    val session: UserSession
) : BaseViewModel<GalriTiaNavigator>() {

    /** The exams as the server lists them. */
    val galriTiaList = MutableLiveData<List<GalriTiaView>?>()
    /** The exams shown, with their attempts once loaded. */
    val examList = MutableLiveData<List<GalriTiaView>>()
    /**
     * Holds loadExam's result and stays unset until the first success.
     */
    val examSelect = MutableLiveData<List<GalriTiaSelectView>?>()
    /**
     * Both callbacks read navigator only when a tap happens, so a tap made while no navigator is
     * set does nothing.
     */
    val examAdapter = GalriTiaAdapter(ArrayList(), { navigator?.onExamClick(it) }) { exam, attempt ->
        navigator?.onSeeResult(exam, attempt)
    }

    fun executeGetData() {
        showLoading(true)
        getGalriTiaUseCase(viewModelScope, GetGalriTiaUseCase.Params(session.getAlucod())) {
            showLoading(false)
            it.either(::handleUseCaseFailureFromBase) { exams -> galriTiaList.value = exams }
        }
    }

    /** Loads the attempts of every exam shown, then shows them. */
    suspend fun loadExams() {
        // With no list set yet there is nothing to fill, so the call returns without posting
        // anything.
        val exams = examList.value ?: return
        for (exam in exams) {
            // An exam without an id is queried with an empty id.
            val params = GetShowAnswerExamUseCase.Params(exam.id ?: "", session.getAlucod())
            // Each call runs on the IO dispatcher, and a thrown exception becomes a Left, so a
            // failing exam is reported through the base handler and the loop goes on to the next
            // one.
            val attempts = withContext(Dispatchers.IO) {
                try {
                    getShowAnswerExamUseCase.run(params)
                } catch (error: Exception) {
                    Either.Left(Failure.of(error))
                }
            }
            attempts.either(::handleUseCaseFailureFromBase) { exam.attempts = it }
        }
        // Setting the same list again notifies observers, so they redraw the attempts that were
        // written into the exams in place.
        examList.value = exams
    }

    fun loadExam(examId: String, studentId: String, resume: Boolean) {
        showLoading(true)
        getGalriTiaSelectUseCase(viewModelScope, GetGalriTiaSelectUseCase.Params(examId, studentId, resume)) {
            showLoading(false)
            it.either(::handleUseCaseFailureFromBase) { selected -> examSelect.value = selected }
        }
    }
}
