package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity

class WriteSuccessHandler(
    private val viewModel: CourierSendViewModel
    ):(CourierWritePrinEntity) -> Unit {

    override fun invoke(p1: CourierWritePrinEntity) {

        viewModel.showLoading(false)

        // Case-insensitive, so "SUCCESS" also fills the fields.
        if(p1.status.equals("success", false)) {
            viewModel.messageLive.j(p1.mensaje ?: "")
            viewModel.bodyLive.j(p1.asunto ?: "")
            viewModel.userToCcSource.j(p1.para ?: emptyList())
            viewModel.userToCcoSource.j(p1.cc ?: emptyList())
            viewModel.userToResponseSource.j(p1.cco ?: emptyList())
            viewModel.attachSource.j(p1.adjuntos)
        }else{
            // Any other status blanks only the message; the other fields keep their earlier
            // values.
            viewModel.messageLive.j("")
        }
    }
}
