/*
 * Declares one conversion: from a possibly null annual attendance entity to a possibly null list
 * of views.
 */
package app.attendance

import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.model.AttendanceAnnualView

interface AttendanceAnnualMapper {
    fun mapToViews(entities: AttendanceAnnualPrinEntity?): ArrayList<AttendanceAnnualView>?
}
