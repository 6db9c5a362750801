/*
 * Loads the school's posts for the signed-in user into publishes, and downloads a post's
 * attachment, passing the body to the attached navigator. Both calls read their parameters from
 * the session at the moment they are made. Each shows the loading indicator until the use case
 * answers and routes failures to the base handler.
 */
package pe.com.priririo.cubicol.features.ui.publish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.PublishView
import session.UserSession

/**
 * Implemented by the screen that writes the downloaded body out.
 */
interface PublishNavigator {
    fun onFileDownloaded(body: ResponseBody, fileName: String)
}

/** The publications feed: the school's posts ([publishes]) and the download of their attachments. */
class PublishViewModel(
    val sp: UserSession,
    private val getPublishUseCase: GetPublishUseCase,
    private val downloadFileUseCase: GetDownloadFileUseCase
) : BaseViewModel<PublishNavigator>() {
    val publishes = MutableLiveData<List<PublishView>>()

    /** Asks for the first [size] posts of the feed (type "M"), newest first. */
    fun loadPublishes(size: Int) {
        showLoading(true)
        // Only size varies between calls; every other value comes from the session or is fixed,
        // and the unused slots are passed as null.
        val params = GetPublishUseCase.Params(
            sp.getSchoolCode(), sp.getUserCode(), sp.getToken(),
            sp.getPeriodCode(), sp.getProfileCode(), sp.getStudentCode(),
            sp.getLevelCode(), sp.getSectionCode(),
            size, "0", sp.getLanguageCode(),
            null, null, null, null, null, null, null, null,
            "M", null
        )
        getPublishUseCase(viewModelScope, params) { result ->
            showLoading(false)
            // A success replaces the whole list, so observers receive the new value even when it
            // is empty.
            result.either(::handleUseCaseFailureFromBase) { publishes.value = it }
        }
    }

    /** Fetches [file]; the navigator saves and opens it. */
    fun download(file: AttachFilesView) {
        showLoading(true)
        // A missing publish id or attachment name is sent as an empty string.
        val params = GetDownloadFileUseCase.Params(
            sp.getBaseUrl(), file.publishId ?: "", file.attach ?: "", sp.getPersonId(),
            sp.getUserType(), sp.getSchoolId(), sp.getPeriodId(), sp.getToken(), sp.getChildId()
        )
        downloadFileUseCase(viewModelScope, params) { result ->
            showLoading(false)
            // A file without a name is handed on as "archivo". If no navigator is attached, the
            // body is dropped.
            result.either(::handleUseCaseFailureFromBase) { navigator?.onFileDownloaded(it, file.name ?: "archivo") }
        }
    }
}
