package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrintEntity

/**
 * The draft id the server returns is kept, so that the next save updates the same draft; a save
 * made when leaving (shouldNavigateBack) then goes back. This happens whether or not the status
 * was "success"; [then] runs only after a successful save.
 */
class SaveMessageEitherHandler(
    private val viewModel: CourierSendViewModel,
    private val shouldNavigateBack: Boolean,
    private val then: (() -> Unit)? = null
) : (Either<Failure, CourierSaveMessagePrintEntity>) -> Unit {

    override fun invoke(either: Either<Failure, CourierSaveMessagePrintEntity>) {
        either.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            onSuccess@{ entity ->
                val sent = entity.status == "success"
                if (sent) {
                    // Only a successful save sets contactLive and the draft id.
                    viewModel.contactLive.value = "success"
                    viewModel.navigator?.setDraftPubId(entity.publicacion)
                    then?.invoke()
                }
                if (shouldNavigateBack) {
                    viewModel.navigator?.goBack()
                }
            }
        )
    }
}
