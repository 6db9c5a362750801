/*
 * Splits an Either from the make-homework use case between two handlers. Failures go to
 * MakeHomeworkViewModel.handleUseCaseFailureFromBase, and a MakeHomeworkPrinEntity goes to
 * handleSuccessMakeHomework.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class MakeHomeworkEitherHandler22(val viewModel: MakeHomeworkViewModel) :
    Function1<Either<Failure, MakeHomeworkPrinEntity>, Unit> {
    override fun invoke(either: Either<Failure, MakeHomeworkPrinEntity>) {
        either.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessMakeHomework
        )
    }
}
