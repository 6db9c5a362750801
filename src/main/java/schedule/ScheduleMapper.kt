package schedule

import app.schedule.response.SchedulePrinResponse
import pe.com.priririo.cubicol.domain.entity.schedule.ScheduleEntity

/** A timetable exists only when the server says so and gives its file. */
class ScheduleMapper {
    fun map(response: SchedulePrinResponse): ScheduleEntity {
        val horario = response.horario
        val url = horario?.ruta ?: ""
        return ScheduleEntity(horario?.existe == true && url.isNotEmpty(), horario?.tipo ?: "", url)
    }
}
