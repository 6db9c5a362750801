package calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import pe.com.priririo.cubicol.domain.usecase.calendar.GetCalendarEventsUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CalendarEventView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import session.UserSession

/**
 * The calendar of events of the selected child. [events] holds those of the chosen category, or
 * all of them while no category (the "Todos" filter, type "") is chosen.
 */
class MyCalendarViewModel(
    private val getCalendarEventsUseCase: GetCalendarEventsUseCase,
    private val session: UserSession
) : BaseViewModel<Any>() {

    val publications = MutableLiveData<List<CalendarPublicationView>>()
    val events = MutableLiveData<List<CalendarEventView>>()
    var selectedType: String = ""
    private var allEvents: List<CalendarEventView> = emptyList()

    fun getPrimaryColor(): String = session.getPrimaryColor().ifEmpty { "#1565C0" }

    fun loadEvents() {
        showLoading(true)
        getCalendarEventsUseCase(viewModelScope, GetCalendarEventsUseCase.Params(session.getAlucod())) {
            it.either(::handleUseCaseFailureFromBase) { calendar ->
                showLoading(false)
                allEvents = calendar.events
                publications.value = listOf(CalendarPublicationView("", ALL, getPrimaryColor())) + calendar.publications
                // a load makes new filter chips, none chosen: all the events show
                filter("")
            }
        }
    }

    fun filter(type: String) {
        selectedType = type
        events.value = if (type.isEmpty()) allEvents else allEvents.filter { it.type == type }
    }

    /** The shown events of [day]. */
    fun eventsOf(day: Calendar): List<CalendarEventView> = (events.value ?: emptyList()).filter {
        it.day.get(Calendar.YEAR) == day.get(Calendar.YEAR) && it.day.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        const val ALL = "Todos"
    }
}
