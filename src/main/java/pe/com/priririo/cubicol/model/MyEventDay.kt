package pe.com.priririo.cubicol.model

import androidx.annotation.DrawableRes
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import java.util.Calendar
import java.util.WeakHashMap

/**
 * A calendar day marked with [icon] that carries its activities. The calendar library's EventDay
 * is final, so the day is a plain EventDay and its activities are kept beside it, by day.
 */
fun MyEventDay(calendar: Calendar, @DrawableRes icon: Int, label: String, myActivities: List<MyActivityView>): EventDay =
    EventDay(calendar, icon).also { activitiesByDay[it] = myActivities }

/** The activities of this day; none for a day that was not made by [MyEventDay]. */
val EventDay.myActivities: List<MyActivityView>
    get() = activitiesByDay[this] ?: emptyList()

private val activitiesByDay = WeakHashMap<EventDay, List<MyActivityView>>()

/** The library's listener takes no lambda (it is not a fun interface): this one does. */
fun CalendarView.setOnDayClickListener(onDayClick: (EventDay) -> Unit) =
    setOnDayClickListener(object : OnDayClickListener {
        override fun onDayClick(eventDay: EventDay) = onDayClick(eventDay)
    })
