package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class WriteSuccessHandler(
    private val viewModel: CourierSendViewModel
    ):(CourierWritePrinEntity) -> Unit {

    override fun invoke(p1: CourierWritePrinEntity) {

        viewModel.showLoading(false)

        // Case-insensitive, so "SUCCESS" also fills the fields.
        if(p1.status.equals("success", false)) {
            viewModel.messageLive.postValue(p1.mensaje ?: "")
            viewModel.bodyLive.postValue(p1.asunto ?: "")
            viewModel.userToCcSource.postValue(p1.para ?: emptyList())
            viewModel.userToCcoSource.postValue(p1.cc ?: emptyList())
            viewModel.userToResponseSource.postValue(p1.cco ?: emptyList())
            viewModel.attachList.postValue(p1.adjuntos ?: emptyList())
        }else{
            // Any other status blanks only the message; the other fields keep their earlier
            // values.
            viewModel.messageLive.postValue("")
        }
    }
}
