package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity

class CourierDeleteEitherHandler(private val presenter: CourierSendViewModel) : (Either<Failure, CourierDeleteAttachPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierDeleteAttachPrinEntity>) {
        either.either(
            { presenter.handleUseCaseFailureFromBase(it) },
            {
                presenter.showLoading(false)
                // Exact, case-sensitive match; any other status only hides loading.
                if (it.status == "success") {
                    presenter.contactLive.postValue("success")
                    presenter.navigator?.onAttachRemoved()
                }
            }
        )
    }
}
