package calendar

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The calendar's reload, run as a coroutine block: loads the events of the child now selected. */
class CalendarRefreshCoroutine(
    private val viewModel: MyCalendarViewModel,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.loadEvents()
        return Unit
    }
}
