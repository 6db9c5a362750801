package pe.com.priririo.cubicol.domain.entity.calendar

import pe.com.priririo.cubicol.model.CalendarEventView
import pe.com.priririo.cubicol.model.CalendarPublicationView

/** A child's calendar of events and the categories they fall in. */
data class CalendarEntity(val publications: List<CalendarPublicationView>, val events: List<CalendarEventView>)
