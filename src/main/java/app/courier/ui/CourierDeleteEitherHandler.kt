/*
 * Handles the result of removing an attachment: a failure goes to shared failure handling, and a
 * success clears loading and acts further only on a "success" status.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity

class CourierDeleteEitherHandler(private val viewModel: CourierSendViewModel) : (Either<Failure, CourierDeleteAttachPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierDeleteAttachPrinEntity>) {
        either.either(
            { viewModel.handleUseCaseFailureFromBase(it) },
            {
                viewModel.showLoading(false)
                // The comparison is case-sensitive, so any other status, such as "SUCCESS", leaves
                // loading off but signals nothing.
                if (it.status == "success") {
                    viewModel.contactLive.postValue("success")
                    viewModel.navigator?.onAttachRemoved()
                }
            }
        )
    }
}
