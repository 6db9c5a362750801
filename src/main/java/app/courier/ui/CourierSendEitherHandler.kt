package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

class CourierSendEitherHandler(private val presenter: CourierSendViewModel) : (Either<Failure, CourierSendPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierSendPrinEntity>) {
        either.either(
            {
                presenter.navigator?.allowSaving()
                presenter.handleUseCaseFailureFromBase(it)
            },
            {
                presenter.showLoading(false)
                // ignoreCase is false, so only lowercase "success" counts; "SUCCESS" shows the
                // send error.
                if (it.status.equals("success", false)) {
                    presenter.contactLive.postValue("success")
                    presenter.navigator?.onMessageSent()
                } else {
                    presenter.navigator?.allowSaving()
                    presenter.navigator?.showError("Error al enviar mensaje")
                }
            })
    }
}
