/*
 * Passes the view model's show-homework success handler as a function taking the response.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

class ShowHomeworkSuccessRef3
(private val viewModel: ReviewAnswerViewModel):
    (ShowHomeworkMainEntity) -> Unit {
    override fun invoke(response: ShowHomeworkMainEntity) =
            viewModel.handleSuccessShowHW(response)
}
