/*
 * Splits an edit-homework result for ReviewHomeworkViewModel: the Failure side goes to
 * EditHomeworkFailureFunction, and the EditHomeworkMainEntity side goes to
 * HandleEditHomeworkFunction, which hands it to handleSuccessEditHomework.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity

class EditHomeworkEitherHandler (private val viewModel: ReviewHomeworkViewModel) :
    Function1<Either<Failure, EditHomeworkMainEntity>, Unit>
{
    override fun invoke(result: Either<Failure, EditHomeworkMainEntity>)
    {
        result.either(fnL = EditHomeworkFailureFunction(viewModel = viewModel), fnR =
            HandleEditHomeworkFunction(
            viewModel = viewModel))
    }
}
