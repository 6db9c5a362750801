/*
 * Receives the result of a file upload. A failure first allows saving again and then goes to the
 * model's base failure handling. A success hides loading, then checks the server's status. Only
 * "success" reports the file to the navigator with the path, the publication, the attachment id,
 * the name and the mime type; any other status allows saving and shows an error.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity

/** An uploaded file: the screen lists it under the draft the server put it in. */
class CourierAttachEitherHandler(
    private val viewModel: CourierSendViewModel,
    private val path: String,
    private val fileName: String,
    private val mime: String
) : (Either<Failure, CourierUploadAttachPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierUploadAttachPrinEntity>) {
        either.either(
            {
                // Saving is allowed again before the failure is handled; every navigator call is
                // skipped while navigator is null.
                viewModel.navigator?.allowSaving()
                viewModel.handleUseCaseFailureFromBase(it)
            },
            {
                viewModel.showLoading(false)
                // The check is exact and case-sensitive, so "SUCCESS" or a null status takes the
                // error branch.
                if (it.status == "success") {
                    viewModel.navigator?.onFileAttached(path, it.publicacion, it.adjunto, fileName, mime)
                } else {
                    viewModel.navigator?.allowSaving()
                    viewModel.navigator?.showError("Error al adjuntar archivo")
                }
            }
        )
    }
}
