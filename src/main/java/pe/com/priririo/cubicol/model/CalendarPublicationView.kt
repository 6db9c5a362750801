package pe.com.priririo.cubicol.model

/** A category of calendar events (homework, exams, activities), with its colour [secBG]. */
data class CalendarPublicationView(val type: String, val name: String, val secBG: String)
