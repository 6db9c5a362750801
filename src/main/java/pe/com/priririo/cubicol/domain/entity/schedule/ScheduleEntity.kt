package pe.com.priririo.cubicol.domain.entity.schedule

/** A child's timetable: whether the school published one, its kind ("pdf" or an image) and its file. */
data class ScheduleEntity(val exists: Boolean, val type: String, val url: String)
