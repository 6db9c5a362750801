/*
 * Turns responses from the homework use case into screen state and navigator calls. Both success
 * handlers first hide loading and publish the status in mutableStatus, then branch on whether it
 * equals "success", ignoring case. The update path also rewrites the reload object kept in
 * UserSession. Every navigator call is skipped while the navigator is null.
 */
package app.homework

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import session.UserSession
import app.ui.common.AttachAdapter
import com.google.gson.Gson
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.ReloadVirtualClassroomView

class MakeHomeworkViewModel(
    homeworkUseCase: GetMakeHomeworkUseCase,
    secure: UserSession
) : BaseViewModel<MakeHomeworkNavigator>() {
    val useCase = homeworkUseCase
    val secureStorage = secure

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableLog = MutableLiveData<String>()
    val log: LiveData<String> = mutableLog

    val mutableStatus = MutableLiveData<String?>()

    val date = MutableLiveData<String>()
    val stringContent = MutableLiveData<String>()

    /**
     * Each delete action in the attachment list is forwarded to the navigator's onDeleteFile, with
     * the attachment and its position.
     */
    val attachAdapter = AttachAdapter(arrayListOf()) {
        attach, position -> navigator?.onDeleteFile(attach, position)
    }

    fun handleSuccessMakeHomework(makeHomeworkEntity: MakeHomeworkPrinEntity) {
        showLoading(false)
        mutableStatus.value = makeHomeworkEntity.status ?: ""
        // A null status publishes "" but fails this check, because String?.equals returns false
        // for null, so the log or the fallback message is shown.
        if (makeHomeworkEntity.status.equals("success", true)){
            // With null data, a successful send reaches no navigator call, and a null date is sent
            // as "".
            makeHomeworkEntity.data?.let {
                navigator?.onResponseTimeReceived(it.date ?: "")
            }
        } else {
            navigator?.showStatusMessage(makeHomeworkEntity.log ?: "Error al enviar tarea")
        }
    }

    fun handleSuccessUpdateHomework(makeHomeworkEntity: MakeHomeworkPrinEntity) {
        showLoading(false)
        mutableStatus.value = makeHomeworkEntity.status ?: ""
        if (makeHomeworkEntity.status.equals("success", true)) {
            // Sets isBackFromMakeHomework by reading, parsing, changing and saving the stored
            // JSON. An empty stored string is left alone.
            val reloadObj = secureStorage.getSavedReloadObject()
            if (reloadObj.isNotEmpty()) {
                try {
                    val gson = Gson()
                    val reloadModel = gson.fromJson(reloadObj, ReloadVirtualClassroomView::class.java)
                    reloadModel.isBackFromMakeHomework = true
                    secureStorage.saveReloadObject(gson.toJson(reloadModel))
                } catch (e: Exception) {
                    Log.i("TAG_SAVE_OBJECT_RELOAD", "ERROR STRUCTURE")
                }
            }
            navigator?.onHomeworkUpdated()
        } else {
            navigator?.showStatusMessage(makeHomeworkEntity.log ?: "Error al actualizar tarea")
        }
    }
}
