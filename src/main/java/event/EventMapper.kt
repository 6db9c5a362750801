package event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pe.com.priririo.cubicol.domain.entity.calendar.CalendarEntity
import pe.com.priririo.cubicol.model.CalendarEventView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import remote.EventsResponse

/** Each event takes its category's name and colour; an event with a date that can't be read is left out. */
class EventMapper {
    fun map(response: EventsResponse): CalendarEntity {
        val publications = (response.tipos ?: emptyList()).map {
            CalendarPublicationView(it.tipo ?: "", it.nombre ?: "", it.color ?: "#546E7A")
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val events = (response.eventos ?: emptyList()).mapNotNull { event ->
            val date = event.fecha?.let { runCatching { format.parse(it) }.getOrNull() } ?: return@mapNotNull null
            val publication = publications.firstOrNull { it.type == event.tipo }
            CalendarEventView(
                event.id ?: "", Calendar.getInstance().apply { time = date }, event.hora ?: "",
                event.titulo ?: "", event.descripcion ?: "", event.tipo ?: "",
                publication?.name ?: "", event.docente ?: "", publication?.secBG ?: "#546E7A"
            )
        }
        return CalendarEntity(publications, events)
    }
}
