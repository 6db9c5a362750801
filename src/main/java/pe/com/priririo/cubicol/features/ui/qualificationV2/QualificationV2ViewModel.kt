package pe.com.priririo.cubicol.features.ui.qualificationV2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.PeriodAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetPeriodsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.PeriodView
import session.UserSession

/**
 * The grades tab: loads the terms once the screen listens, then the address of the grades page;
 * the screen posts the chosen term's page. Also downloads the report card.
 */
class QualificationV2ViewModel(
    val userSession: UserSession,
    private val getPeriodsUseCase: GetPeriodsUseCase,
    private val getDownloadQualificationUseCase: GetDownloadQualificationUseCase,
    val getDownloadQualificationFileUseCase: GetDownloadQualificationFileUseCase
) : BaseViewModel<QualificationNavigator>() {
    val session: UserSession get() = userSession
    val events = MutableSharedFlow<QualificationEvent>()
    val stateFlow: Flow<QualificationEvent> get() = events
    val periodsLiveData = MutableLiveData<List<PeriodView>>()
    private var clickPending = false
    /** A tapped term opens its page; once the page's address is known the current term is opened. */
    val periodAdapter = PeriodAdapter({ period, _, _ -> navigator?.loadPeriodUrl(period) }, {
        if (clickPending) {
            clickPending = false
            // after the strip is laid out, so that the current term's row can be tapped
            Handler(Looper.getMainLooper()).post { navigator?.clickActualPeriod() }
        }
    })

    init {
        viewModelScope.launch {
            events.subscriptionCount.first { it > 0 }
            loadPeriods()
        }
    }

    /** The code the school's pages know the student by: the family's for family users. */
    private fun alucod() = if (userSession.userType().equals("FAM", true)) userSession.familyCode() else userSession.studentCode()

    /** Loads the terms of the year; the screen then asks for the page's address. */
    fun loadPeriods() {
        showLoading(true)
        val params = GetPeriodsUseCase.Params(userSession.getSchoolId(), userSession.getAcademicYear(), alucod())
        getPeriodsUseCase(viewModelScope, params) { result ->
            result.either(::handleUseCaseFailureFromBase) { periods ->
                viewModelScope.launch { events.emit(QualificationEvent.PeriodsLoaded(periods)) }
            }
        }
    }

    /** Gets the address of the grades page, then opens the current term's page. */
    suspend fun fetchPeriodDetails() {
        val params = GetDownloadQualificationUseCase.Params(userSession.getSchoolId(), userSession.getAcademicYear(), alucod())
        when (val result = suspendCoroutine { done -> getDownloadQualificationUseCase(viewModelScope, params) { done.resume(it) } }) {
            is Either.Left -> handleUseCaseFailureFromBase(result.a)
            is Either.Right -> {
                handleSuccessDownloadQualification(result.b)
                periodsLiveData.value?.forEachIndexed { index, period ->
                    navigator?.onActualPeriodFound(period, period.isActual, index)
                }
                clickPending = true
                periodAdapter.notifyDataSetChanged()
            }
        }
    }
}
