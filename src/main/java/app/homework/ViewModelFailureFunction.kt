/*
 * Passes a Failure from a review-homework use case, unchanged, to the view model's
 * handleUseCaseFailureFromBase.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class ViewModelFailureFunction (private val viewModel: ReviewHomeworkViewModel) : Function1<Failure, Unit>
{
    override fun invoke(failure: Failure)
    {
        viewModel.handleUseCaseFailureFromBase(failure = failure)
    }
}
