package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrintEntity

/**
 * A new message opens the read screen for the returned publicacion and a reply goes back. This
 * happens whether or not the status was "success".
 */
private class SaveMessageEitherHandler(
    private val viewModel: CourierSendViewModel,
    private val isReply: Boolean
) : (Either<Failure, CourierSaveMessagePrintEntity>) -> Unit {

    override fun invoke(either: Either<Failure, CourierSaveMessagePrintEntity>) {
        either.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            onSuccess@{ entity ->
                val sent = entity.status == "success"
                if (sent) {
                    if (!isReply) {
                        // Only a successful new message sets contactLive. Otherwise the navigation
                        // is the same as in the failed case.
                        viewModel.contactLive.value = "success"
                        viewModel.navigator?.openRead(entity.publicacion)
                    } else {
                        viewModel.navigator?.goBack()
                    }
                } else {
                    if (!isReply) {
                        viewModel.navigator?.openRead(entity.publicacion)
                    } else {
                        viewModel.navigator?.goBack()
                    }
                }
            }
        )
    }
}
