/*
 * Adapts ReviewHomeworkViewModel.handleSuccessShowHW to a (ShowHomeworkMainEntity) -> Unit
 * function object, passing the loaded entity on as received.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

class ShowHomeworkSuccessRef(val viewModel: ReviewHomeworkViewModel) :
    Function1<ShowHomeworkMainEntity, Unit> {
    override fun invoke(entity: ShowHomeworkMainEntity) {
        return viewModel.handleSuccessShowHW(entity)
    }
}
