/*
 * Routes an advertising result to one of two callbacks: a Failure goes to AdvertisingFailureRef,
 * and an AdvertisingMainEntity goes to AdvertisingRef.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity

class AdvertisingEitherHandler( private val viewModel: MainViewModel) : (Either<Failure, AdvertisingMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, AdvertisingMainEntity>) {
        // Each call builds fresh callback objects that hold only the view model.
        result.either(fnL = AdvertisingFailureRef(viewModel), fnR = AdvertisingRef(viewModel))
    }
}
