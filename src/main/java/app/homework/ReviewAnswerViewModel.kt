/*
 * Loads one homework review through a use case and exposes its parts as LiveData for the review
 * screen. loadHomework builds the request from the session plus courseId and classroomId, so those
 * two must be set first. The result comes back through handler objects that are given this view
 * model. On a success status, handleSuccessShowHW stores the entity, which drives listAttach, and
 * copies the first publication's text, date and grade. Loading is shown when a request starts, and
 * handleSuccessShowHW hides it.
 */
package app.homework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ui.common.AttachmentAdapter
import kotlinx.coroutines.Dispatchers
import lj.HomeworkMapper
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttachRequestView
import session.UserSession
import okhttp3.ResponseBody as CourierDownloadContent

class ReviewAnswerViewModel(
    private val useCaseShowHW: GetShowHomeworkUseCase,
    private val useCaseDownload: GetDownloadFileUseCase,
    private val mapper: HomeworkMapper,
    private val secure: UserSession
) : BaseViewModel<ReviewNavigator>() {

    /**
     * Set only when a response carries the exact "success" status.
     */
    val status = MutableLiveData<String>()

    val session: UserSession get() = secure
    val getDownloadFileUseCase: GetDownloadFileUseCase get() = useCaseDownload
    /**
     * Read by loadHomework at call time; an empty string goes into the request as is.
     */
    var courseId: String = ""
    var classroomId: String = ""

    /** The teacher's grade of the answer. */
    val grade = MutableLiveData<String>()

    /** The review's files, as the mapper reads them from the loaded publication. */
    val homeworkResult: LiveData<List<AttachRequestView>> get() = listAttach

    fun launchReviewDialog() {
        navigator?.showRubric()
    }

    fun showRubricView() {
        navigator?.showRubric()
    }

    /** Reloads the review (after a child switch). */
    fun executeUseCase(id: String) = loadHomework(id)

    val attachSelection = MutableLiveData<CourierDownloadContent>()
    val attachSelectionLive: LiveData<CourierDownloadContent>  get() = attachSelection

    private val homeworkMain = MutableLiveData<ShowHomeworkMainEntity>()

    /**
     * Every new entity re-runs the mapper on the IO dispatcher and emits its list of attachments.
     */
    val listAttach = homeworkMain.switchMap { entity ->
        liveData(Dispatchers.IO) { emit(mapper.map(entity)) }
    }

    /**
     * Starts empty; a tapped item is passed to the navigator to open, and the string callback
     * ignores its argument.
     */
    val adapter: AttachmentAdapter = AttachmentAdapter(
        ArrayList(),
        { item -> navigator?.localFileView(item) },
        NoOpStringCallback  // un “no-op” con la firma Function1<String, Unit>
    )

    private val htmlText = MutableLiveData<String>()
    val htmlTextLive: LiveData<String> get() = htmlText

    val publicationDate = MutableLiveData<String>()
    val publicationDateLive: LiveData<String> get() = publicationDate

    fun handleSuccessShowHW(entity: ShowHomeworkMainEntity) {
        showLoading(false)
        // Case-sensitive match: any other status, such as "Success", only hides loading and leaves
        // all values unchanged.
        if (entity.status.equals("success", ignoreCase = false)) {
            status.value = entity.status ?: ""
            homeworkMain.value = entity

            entity.datos?.let { d ->
                try {
                    // An empty publication list makes get(0) throw, which the catch swallows; a
                    // null list yields empty strings instead.
                    val htmlContent = d.publicaciones?.get(0)?.textAppHtml ?: ""
                    htmlText.value = htmlContent
                    val pubDate = d.publicaciones?.get(0)?.fecpub ?: ""
                    publicationDate.value = pubDate
                    grade.value = d.publicaciones?.get(0)?.nota ?: ""
                } catch (_: Exception) {
                }
            }
        }
    }
    fun loadHomework(id: String) {
        val role = secure.getUserType()
        showLoading(true)
        // Family users send their child id; all other roles send null in that slot.
        if (role.equals("FAM", ignoreCase = true)) {
            useCaseShowHW(
                viewModelScope,
                GetShowHomeworkUseCase.Params(
                    secure.getUserId(), secure.getSchoolId(), secure.getYearId(), secure.getSectionId(), courseId, classroomId, id, secure.getChildId()
                )
            ) {
                it.either(
                    FailureHandlerRefTwo(this),
                    ShowHomeworkSuccessRef3(this))
            }
        } else {
            useCaseShowHW(
                viewModelScope,
                GetShowHomeworkUseCase.Params(
                    secure.getUserId(), secure.getSchoolId(), secure.getYearId(), secure.getSectionId(), courseId, classroomId, id, null
                )
            ) {
                it.either(
                    FailureHandlerRefThree(this),
                    HandleShowHomeworkFunction(this)
                    )
            }
        }
    }
}
