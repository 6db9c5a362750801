/*
 * Loads one courier message for reading and exposes it to observers. loadRead starts the read use
 * case with the session token; a success goes to CourierReadSuccessReference and a failure to the
 * base failure handler. Setting readEntity runs the mapper on the IO dispatcher and emits the
 * result through readResult. Further LiveData holds a downloaded file body, its name and a header
 * color, and delete results are reported to the navigator.
 */
package app.courier.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession
import ui.CourierReadMapper
import okhttp3.ResponseBody

class CourierReadViewModel(
    private val secure: UserSession,
    private val useCase: GetCourierReadUseCase,
    private val mapper: CourierReadMapper,
    private val useCaseDelete: GetCourierMoveMessageUseCase,
    private val useCaseDownload: GetDownloadFileUseCase
) : BaseViewModel<CourierReadNavigator>() {

    /**
     * These getters expose the injected session and use cases to other classes while the
     * constructor properties stay private.
     */
    val secureStore get() = secure
    val getDownloadFileUseCase get() = useCaseDownload
    val getCourierMoveMessageUseCase get() = useCaseDelete

    val readEntity = MutableLiveData<CourierReadPrinEntity>()
    val downloadName = MutableLiveData<String>()
    /**
     * switchMap starts a new liveData block for each readEntity value and drops the previous one,
     * so only the latest entity's mapping reaches readResult.
     */
    val readResult = readEntity.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.map(it))
        }
    }
    fun loadRead(publicacion: String, idbuzon: String) {
        // Loading is shown before the request starts. handleReadSuccess is what hides it.
        showLoading(true)
        useCase(viewModelScope, GetCourierReadUseCase.Params(secure.getToken(), publicacion, idbuzon)) { result ->
            result.either(
                ::handleUseCaseFailureFromBase,
                CourierReadSuccessReference(this)
            )
        }
    }

    /**
     * Starts exactly the same request as loadRead.
     */
    fun loadCourierMessage(publicacion: String, idbuzon: String) = loadRead(publicacion, idbuzon)

    fun handleReadSuccess(result: CourierReadPrinEntity) {

        showLoading(false)
    }

    /**
     * Only the exact status "success" reports a successful move; any other status shows an error.
     * With no navigator attached, the result is dropped because of the null-safe calls.
     */
    fun handleUseCaseDeleteSuccess(result: CourierMoveMessagePrinEntity) {
        if (result.status == "success") {
            navigator?.onMoveSuccess("Mensaje eliminado")
        } else {
            navigator?.showMessage("Error al eliminar")
        }
    }

    /**
     * downloadedFile is the writable holder and downloadedFileLive a read-only view of the same
     * object. headerColor and headerColorLive follow the same pattern.
     */
    val downloadedFile = MutableLiveData<ResponseBody>()
    val downloadedFileLive: LiveData<ResponseBody> = downloadedFile

    val headerColor: MutableLiveData<String> = MutableLiveData()
    val headerColorLive: LiveData<String> = headerColor

}
