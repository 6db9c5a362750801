package pe.com.priririo.cubicol.model

import java.util.Calendar

/** An event of the calendar of events, on [day], of the category [type] coloured [secBG]. */
data class CalendarEventView(
    val id: String,
    val day: Calendar,
    val hour: String,
    val title: String,
    val description: String,
    val type: String,
    val typeName: String,
    val teacher: String,
    val secBG: String
)
