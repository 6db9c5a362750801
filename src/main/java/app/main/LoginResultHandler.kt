package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity

class LoginResultHandler(
    private val viewModel: MainViewModel
) : Function1<Either<Failure, LoginEntity>, Unit> {
    /**
     * A Failure goes to RenewSessionFailureRef and a LoginEntity goes to HandleLoginSuccessRef.
     * Both act on the same view model.
     */
    override fun invoke(result: Either<Failure, LoginEntity>) {
        result.either(
            RenewSessionFailureRef(viewModel),
            HandleLoginSuccessRef(viewModel)
        )
    }
}
