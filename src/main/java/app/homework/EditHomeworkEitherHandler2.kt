/*
 * Routes the result of editing a homework into ReviewHomeworkViewModel: invoke passes
 * handleUseCaseFailureFromBase and handleSuccessEditHomework, in that order, to the Either's
 * either method.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity

class EditHomeworkEitherHandler2(val viewModel: ReviewHomeworkViewModel) :
    Function1<Either<Failure, EditHomeworkMainEntity>, Unit> {
    override fun invoke(either: Either<Failure, EditHomeworkMainEntity>) {
        either.either(
            viewModel::handleUseCaseFailureFromBase,
            viewModel::handleSuccessEditHomework
        )
    }
}
