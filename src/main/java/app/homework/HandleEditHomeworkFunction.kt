/*
 * Success side of an edit-homework result: passes the EditHomeworkMainEntity unchanged to
 * ReviewHomeworkViewModel.handleSuccessEditHomework.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity

class HandleEditHomeworkFunction (private val viewModel: ReviewHomeworkViewModel) : Function1<EditHomeworkMainEntity, Unit>
{
    override fun invoke(entity: EditHomeworkMainEntity)
    {
        viewModel.handleSuccessEditHomework(data = entity)
    }
}
