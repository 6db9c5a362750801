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
import pg.UserSession
import wb.CourierDownloadContent

class ReviewTeacherAnswerViewModel(
    private val useCaseShowHW: GetShowHomeworkUseCase,
    private val useCaseDownload: GetDownloadFileUseCase,
    private val mapper: HomeworkMapper,
    private val secure: UserSession
) : BaseViewModel<ReviewNavigator>() {

    val status = MutableLiveData<String>()

    private val attachSelection = MutableLiveData<CourierDownloadContent>()
    val attachSelectionLive: LiveData<CourierDownloadContent>  get() = attachSelection

    private val homeworkMain = MutableLiveData<ShowHomeworkMainEntity>()

    /**
     * Every new homeworkMain value re-runs the mapper on the IO dispatcher. The result for the
     * previous entity is dropped.
     */
    val listAttach = homeworkMain.switchMap { entity ->
        liveData(Dispatchers.IO) { emit(mapper.map(entity)) }
    }

    val adapter: AttachmentAdapter = AttachmentAdapter(
        ArrayList(),
        { item -> navigator?.openAttachment(item) },
        NoOpStringCallback  // un “no-op” con la firma Function1<String, Unit>
    )

    private val htmlText = MutableLiveData<String>()
    val htmlTextLive: LiveData<String> get() = htmlText

    private val publicationDate = MutableLiveData<String>()
    val publicationDateLive: LiveData<String> get() = publicationDate

    /**
     * Loading is hidden for any result. Status and content change only on an exact, case-sensitive
     * "success"; a null status never matches.
     */
    fun handleHomeworkResult(entity: ShowHomeworkMainEntity) {
        showLoading(false)
        if (entity.status.equals("success", ignoreCase = false)) {
            status.value = entity.status ?: ""
            homeworkMain.value = entity

            entity.datos?.let { d ->
                try {
                    // If publicaciones is an empty list, get(0) throws. The catch then leaves the
                    // earlier text and date unchanged. A null list or field gives "".
                    val htmlContent = d.publicaciones?.get(0)?.textAppHtml ?: ""
                    htmlText.value = htmlContent
                    val pubDate = d.publicaciones?.get(0)?.fecpub ?: ""
                    publicationDate.value = pubDate
                } catch (_: Exception) {
                }
            }
        }
    }
    /**
     * The role check ignores case. Only "FAM" sends secure.childId; every other role sends null in
     * that position, and each branch routes results to its own failure and success handlers.
     */
    fun loadHomework(id: String) {
        val role = secure.userRole
        showLoading(true)
        if (role.equals("FAM", ignoreCase = true)) {
            useCaseShowHW(
                viewModelScope,
                GetShowHomeworkUseCase.Params(
                    secure.userId, secure.schoolId, secure.yearId, secure.sectionId, secure.courseId, secure.classroomId, id, secure.childId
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
                    secure.userId, secure.schoolId, secure.yearId, secure.sectionId, secure.courseId, secure.classroomId, id, null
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
