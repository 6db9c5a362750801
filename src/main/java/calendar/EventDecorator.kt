/*
 * Marks calendar days with dots: showEvents drops earlier decorators, then adds one EventDecorator
 * for each distinct secBG colour, covering the days of that colour's events.
 */
package calendar

import android.graphics.Color
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import pe.com.priririo.cubicol.model.CalendarEventView

/** Puts a dot of [color] under each of [days]. */
class EventDecorator(private val color: Int, private val days: Set<CalendarDay>) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean = day in days

    override fun decorate(view: DayViewFacade) {
        // DotSpan takes a radius in pixels, then the dot colour.
        view.addSpan(DotSpan(6f, color))
    }
}

/** Marks the days of [events], one dot colour per category. */
fun MaterialCalendarView.showEvents(events: List<CalendarEventView>) {
    // Clearing first stops repeated calls, such as after a filter, from stacking old dots.
    removeDecorators()
    // Events that share secBG share a decorator: two "#FF0000" events and one "#00FF00" event give
    // two decorators.
    events.groupBy { it.secBG }.forEach { (color, ofColor) ->
        addDecorator(EventDecorator(Color.parseColor(color), ofColor.map { CalendarDay.from(it.day) }.toSet()))
    }
}
