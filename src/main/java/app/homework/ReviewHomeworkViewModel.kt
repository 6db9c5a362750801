/*
 * Loads a student's delivered answer and the files to download for it. The view model reads the
 * user code, child and download credentials from UserSession at each call, so it always uses the
 * current session. Each request turns the loader on before starting. Results come back through
 * EditHomeworkEitherHandler and DownloadFileEitherHandler, both built with this view model. The
 * answer, the review and the downloaded body are published as LiveData, and the attachment list
 * goes to attachAdapter.
 */
package app.homework

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.common.AttachmentAdapter
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkDataEntity
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttachFilesView
import session.UserSession

/** The student's delivered answer to an exercise: its text, statement and files, and their download. */
class ReviewHomeworkViewModel(
    private val editHomeworkUseCase: GetEditHomeworkUseCase,
    private val downloadFileUseCase: GetDownloadFileUseCase,
    val session: UserSession
) : BaseViewModel<ReviewHomeworkNavigator>() {

    val answer = MutableLiveData<EditHomeworkDataEntity>()
    val review = MutableLiveData<ShowHomeworkMainEntity>()
    val downloadedFile = MutableLiveData<ResponseBody>()

    /**
     * The adapter starts empty and gets its items only from handleSuccessEditHomework. Taps and
     * previews read navigator when they happen, so nothing runs while no screen is attached.
     */
    val attachAdapter = AttachmentAdapter(ArrayList(), { navigator?.openAttachment(it) }, { navigator?.showPreview(it) })

    /** Loads the answer to exercise [exerciseId] of the student (or the picked child). */
    fun executeUseCase(exerciseId: String) {
        showLoading(true)
        // The child id is sent for every user type, unlike loadHomework in ReviewAnswerViewModel,
        // which sends it only for "FAM".
        editHomeworkUseCase(
            viewModelScope,
            GetEditHomeworkUseCase.Params(exerciseId, session.getUserCode(), session.getChildId()),
            EditHomeworkEitherHandler(this)
        )
    }

    fun handleSuccessEditHomework(data: EditHomeworkMainEntity) {
        showLoading(false)
        val datos = data.datos
        // The status check ignores case, so "SUCCESS" also passes, and datos must be non-null. If
        // either check fails, failureMessage gets the server's log, or the fixed Spanish text when
        // the log is null.
        if (data.status.equals("success", true) && datos != null) {
            // A null adjuntos clears the adapter. The adapter is filled before answer is posted,
            // so observers of answer already see the files.
            attachAdapter.setItems(datos.adjuntos.orEmpty())
            answer.value = datos
        } else {
            failureMessage.value = data.log ?: "No se pudo cargar la respuesta"
        }
    }

    /**
     * Unlike handleSuccessEditHomework, this stores the entity without checking its status.
     */
    fun handleSuccessShowHW(entity: ShowHomeworkMainEntity) {
        showLoading(false)
        review.value = entity
    }

    /** Downloads [file]; the body arrives in [downloadedFile]. */
    fun download(file: AttachFilesView) {
        showLoading(true)
        // A null publishId or attach is sent as an empty string. Every other field comes from the
        // session at call time.
        val params = GetDownloadFileUseCase.Params(
            session.getBaseUrl(), file.publishId ?: "", file.attach ?: "", session.getPersonId(),
            session.getUserType(), session.getSchoolId(), session.getPeriodId(), session.getToken(), session.getChildId()
        )
        downloadFileUseCase(viewModelScope, params, DownloadFileEitherHandler(this))
    }
}
