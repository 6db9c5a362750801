package app.main

import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.base.BaseViewModel

class RenewSessionFailureRef(private val host: MainViewModel) : Function1<Failure, Unit> {

    /**
     * The session's renewal failed. Refused, it logs out (session cleared, back to the splash); a
     * server out of reach goes to the view model's base failure handling.
     */
    override fun invoke(failure: Failure) {
        if (failure is Failure.NetworkConnection) return host.handleUseCaseFailureFromBase(failure)
        host.showLoading(false)
        host.navigator?.showErrorAndLogout(BaseViewModel.messageOf(failure))
    }
}
