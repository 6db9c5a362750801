/*
 * Loads a student's grades by course for the school, student and year that GradePreferences reads
 * from the session. The four LiveData lists are filled by the grades load here and by the
 * annual-list result handlers. The adapters look up the navigator lazily. Row changes posted to
 * the *Changed LiveData redraw single rows. The report-card download result reaches
 * handleSuccessDownloadQualificationFile through HandleSuccessLambda. That method decides between
 * preview and "not found" from the content type.
 */
package app.qualification.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.attendanceAnnual.GetAttendanceAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.conductAnnual.GetConductAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetGradesUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetStatisticsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.features.ui.qualification.AttendanceAnnualAdapter
import pe.com.priririo.cubicol.features.ui.qualification.CategoryCourseAdapter
import pe.com.priririo.cubicol.features.ui.qualification.ConductAnnualAdapter
import pe.com.priririo.cubicol.features.ui.qualification.StatisticsNoteAdapter
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import session.UserSession

/** The grades by course with their terms, and the conduct, attendance and statistics lists. */
class QualificationViewModel(
    val session: UserSession,
    private val getGradesUseCase: GetGradesUseCase,
    val getConductAnnualUseCase: GetConductAnnualUseCase,
    val getAttendanceAnnualUseCase: GetAttendanceAnnualUseCase,
    val getStatisticsUseCase: GetStatisticsUseCase,
    val downloadQualificationFileUseCase: GetDownloadQualificationFileUseCase
) : BaseViewModel<QualificationListener>() {
    /**
     * GradePreferences reads the session on every access, so after a child is switched the next
     * load already asks for the new student.
     */
    val preferences = GradePreferences(session)

    val categoryCourses = MutableLiveData<List<CategoryCourseView>>()
    val conductAnnuals = MutableLiveData<List<ConductAnnualView>>()
    val attendanceAnnuals = MutableLiveData<List<AttendanceAnnualView>>()
    val statisticsNotes = MutableLiveData<List<StatisticsNoteView>>()
    /** The number of terms of the year. */
    val termHeaders = MutableLiveData<Int>()

    /**
     * Each adapter gets a lambda, not the navigator itself, so a click uses whatever navigator is
     * attached then, or none if it is null.
     */
    val categoryCourseAdapter = CategoryCourseAdapter { navigator }
    val conductAnnualAdapter = ConductAnnualAdapter { navigator }
    val attendanceAnnualAdapter = AttendanceAnnualAdapter { navigator }
    val statisticsNoteAdapter = StatisticsNoteAdapter { navigator }

    /** The position of a row that changed (expanded or collapsed): its adapter redraws it. */
    val categoryCourseChanged = changes(categoryCourseAdapter)
    val conductAnnualChanged = changes(conductAnnualAdapter)
    val attendanceAnnualChanged = changes(attendanceAnnualAdapter)
    val statisticsNoteChanged = changes(statisticsNoteAdapter)

    /**
     * observeForever has no lifecycle owner, so the observer lives as long as the LiveData.
     * Posting 3 calls notifyItemChanged(3) on that adapter.
     */
    private fun changes(adapter: RecyclerView.Adapter<*>) =
        MutableLiveData<Int>().apply { observeForever { adapter.notifyItemChanged(it) } }

    fun loadGrades() {
        // The loader shows and the list state changes before the request starts.
        setListLoading(true)
        val params = GetGradesUseCase.Params(preferences.schoolId, preferences.studentId, preferences.yearId)
        getGradesUseCase(viewModelScope, params) { result ->
            result.either(::onListFailure) { grades ->
                termHeaders.value = grades.periodos
                // A null categorias becomes an empty list, so observers always receive a list.
                categoryCourses.value = grades.categorias ?: emptyList()
            }
        }
    }

    /**
     * A second name for loadGrades, which issues the same request.
     */
    fun loadCourses() = loadGrades()

    /** While a list loads the loader shows and the list hides. */
    fun setListLoading(loading: Boolean) {
        showLoading(loading)
        navigator?.setListVisibility(loading)
    }

    fun onListFailure(failure: Failure) {
        // Loading ends before the base handling runs, so the loader is hidden before any error
        // message is shown.
        setListLoading(false)
        handleUseCaseFailureFromBase(failure)
    }

    /** A PDF report card opens in the preview; any other answer means there is none. */
    fun handleSuccessDownloadQualificationFile(content: ResponseBody) {
        showLoading(false)
        // Only type and subtype are compared, ignoring case, so "application/pdf; charset=binary"
        // still matches. With no content type the left side is null, the comparison is false, and
        // onPdfNotFound runs.
        if (content.contentType()?.let { "${it.type}/${it.subtype}" }.equals("application/pdf", true)) {
            // A studentId of "A123" gives the file name "Libreta_A123.pdf".
            navigator?.onDownloadQualificationIsFinish(content, "Libreta_${preferences.studentId}.pdf")
        } else {
            navigator?.onPdfNotFound()
        }
    }
}
