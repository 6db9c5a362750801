/*
 * Dispatches the result of updating a homework. Failures go to MakeHomeworkViewModel's failure
 * handler, and the entity goes to handleSuccessUpdateHomework, which marks the saved reload state
 * and notifies the navigator.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class MakeHomeworkUpdateEitherHandler(val viewModel: MakeHomeworkViewModel) :
    Function1<Either<Failure, MakeHomeworkPrinEntity>, Unit> {
    override fun invoke(either: Either<Failure, MakeHomeworkPrinEntity>) {
        either.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessUpdateHomework
        )
    }
}
