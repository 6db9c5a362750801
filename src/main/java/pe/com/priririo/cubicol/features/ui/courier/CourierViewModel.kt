/*
 * Keeps the open folder's number and loads its messages page by page through GetCourierUseCase,
 * filling the shared EmailAdapter directly. loadCourier sets the folder, and search and
 * reloadFolder reuse it. A response is mapped by CourierMapper, the selection is reset and isEmpty
 * and folderColor are updated. Moves go through GetCourierMoveMessageUseCase, with
 * CourierEitherHandler receiving the result.
 */
package pe.com.priririo.cubicol.features.ui.courier

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.courier.ui.CourierEitherHandler
import courierstore.CourierMapper
import courierstore.EmailAdapter
import pe.com.priririo.cubicol.domain.entity.courier.list.CourierPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession

/** The messages of one folder ([emailAdapter] lists them), searched, and moved to the trash. */
class CourierViewModel(
    private val secure: UserSession,
    private val useCase: GetCourierUseCase,
    private val mapper: CourierMapper,
    private val useCaseMove: GetCourierMoveMessageUseCase
) : BaseViewModel<Any>() {

    val emailAdapter = EmailAdapter()
    val moveResult = MutableLiveData<MoveCourierResult>()
    /** The open folder's colour, as the server gives it. */
    val folderColor = MutableLiveData<String>()
    /**
     * 1 until loadCourier sets another folder.
     */
    private var folder = 1

    fun loadCourier(folder: Int, query: String?) {
        this.folder = folder
        // A new folder always starts at page 1.
        search(1, query)
    }

    /** Reloads the open folder (the main screen's reload, e.g. after a child switch). */
    fun reloadFolder(dayType: Int, query: String?) = search(1, query)

    fun search(page: Int, query: String?) {
        showLoading(true)
        // The session token, folder, page and query go to the server; a Left goes to the base
        // failure handling.
        useCase(viewModelScope, GetCourierUseCase.Params(secure.getToken(), folder, page, query)) {
            it.either(::handleUseCaseFailureFromBase, ::handleCourierSuccess)
        }
    }

    private fun handleCourierSuccess(entity: CourierPrinEntity) {
        showLoading(false)
        // A status other than "success" posts log as the failure message, and the list below is
        // still refilled from what the mapper returns.
        if (entity.status != "success") failureMessage.postValue(entity.log)
        emailAdapter.emails.clear()
        emailAdapter.emails.addAll(mapper.map(entity))
        // -1 clears the selection, since positions in the old list no longer apply.
        emailAdapter.selectedPosition = -1
        emailAdapter.notifyDataSetChanged()
        // isEmpty and folderColor use setValue, which LiveData allows only on the main thread.
        isEmpty.value = emailAdapter.emails.isEmpty()
        // A response without a colour keeps the previous folder colour.
        entity.datos?.color?.let { folderColor.value = it }
    }

    fun moveMessages(label: String, list: MutableList<CourierMoveMessageRequest>) {
        showLoading(true)
        // The loader shown here is left for CourierEitherHandler to end.
        useCaseMove(
            viewModelScope,
            GetCourierMoveMessageUseCase.Params(secure.getToken(), list.toList(), label, "4"),
            CourierEitherHandler(this)
        )
    }
}
