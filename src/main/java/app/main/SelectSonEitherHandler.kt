/*
 * Splits a select-son result: a Failure goes to the view model's base failure handling through
 * SelectSonFailureRef, and a success goes to SelectSonRef, which ignores it.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity

class SelectSonEitherHandler( private val viewModel: MainViewModel) : (Either<Failure, SelectSonPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, SelectSonPrinEntity>) {
        result.either(
            fnL = SelectSonFailureRef(viewModel),
            fnR = SelectSonRef(viewModel)
        )
    }
}
