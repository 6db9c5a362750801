package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureHandlerReference2(private val host: MainViewModel) : Function1<Failure, Unit> {

    /**
     * Every failure is passed unchanged to the view model's base failure handling.
     */
    override fun invoke(failure: Failure) {
        host.handleUseCaseFailureFromBase(failure)
    }
}
