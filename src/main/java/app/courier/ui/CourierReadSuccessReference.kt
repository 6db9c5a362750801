/*
 * Callback for a successful read: it clears loading and publishes the entity and its download
 * name.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity

class CourierReadSuccessReference(private val viewModel: CourierReadViewModel) : (CourierReadPrinEntity) -> Unit {
    override fun invoke(entity: CourierReadPrinEntity) {
        viewModel.showLoading(false)
        viewModel.readEntity.postValue(entity)
        viewModel.downloadName.postValue(entity.deFinalStr)
        // Publishing happens first even when the status is "failure" in any letter case; then the
        // log, or a fixed text when it is null, is shown.
        if (entity.status.equals("failure", true)) {
            viewModel.navigator?.showMessage(entity.log?:"No existe Mensaje")
        }
    }
}
