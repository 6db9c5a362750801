package attendance

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The attendance screen's reload, run as a coroutine block: loads the periods of the child now selected. */
class AttendanceRefreshCoroutine(
    private val viewModel: AttendanceViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.loadData()
        return Unit
    }
}
