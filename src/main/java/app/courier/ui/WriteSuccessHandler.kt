/*
 * Success callback for the write use case: it hides the loading state, then posts the entity's
 * fields to the view model's LiveData.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class WriteSuccessHandler(
    private val viewModel: CourierSendViewModel
    ):(CourierWritePrinEntity) -> Unit {

    override fun invoke(entity: CourierWritePrinEntity) {

        viewModel.showLoading(false)

        // Status must equal "success" exactly, with case; null fields post as empty strings or
        // lists, and any other status only clears messageLive.
        if(entity.status.equals("success", false)) {
            viewModel.messageLive.postValue(entity.mensaje ?: "")
            viewModel.bodyLive.postValue(entity.asunto ?: "")
            viewModel.paraUserSource.postValue(entity.para ?: emptyList())
            viewModel.ccUserSource.postValue(entity.cc ?: emptyList())
            viewModel.ccoUserSource.postValue(entity.cco ?: emptyList())
            viewModel.attachList.postValue(entity.adjuntos ?: emptyList())
        }else{
            viewModel.messageLive.postValue("")
        }
    }
}
