/*
 * Success handler for a show-homework result: passes the ShowHomeworkMainEntity unchanged to
 * ReviewAnswerViewModel's handleSuccessShowHW.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

class HandleShowHomeworkFunction (private val viewModel: ReviewAnswerViewModel) : Function1<ShowHomeworkMainEntity, Unit>
{
    override fun invoke(entity: ShowHomeworkMainEntity)
    {
        viewModel.handleSuccessShowHW(entity)
    }
}
