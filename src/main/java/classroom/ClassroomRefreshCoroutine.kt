package classroom

import kotlinx.coroutines.CoroutineScope
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel

/** Reloads the classroom tab (after a child switch or a reload of the main screen). */
class ClassroomRefreshCoroutine(private val viewModel: ClassroomViewModel, private val period: String?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadClassroom()
    }
}
