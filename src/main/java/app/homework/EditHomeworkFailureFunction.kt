/*
 * Passes a Failure from editing a homework, unchanged, to the view model's shared
 * handleUseCaseFailureFromBase handler.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class EditHomeworkFailureFunction (private val viewModel: ReviewHomeworkViewModel) : Function1<Failure, Unit>
{
    override fun invoke(failure: Failure)
    {
        viewModel.handleUseCaseFailureFromBase(failure = failure)
    }
}
