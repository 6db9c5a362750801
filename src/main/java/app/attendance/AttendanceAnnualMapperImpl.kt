/*
 * Builds one attendance view per entry in an annual attendance entity's notes, copying the status
 * text, hex and RGB colour fields and the nested period totals. Each view is also stamped with the
 * code from the injected user session.
 */
package app.attendance

import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualNoteEntity
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualNotesEntity
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.model.AttendanceAnnualNoteView
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import session.UserSession

class AttendanceAnnualMapperImpl(
    private val secure: UserSession
) : AttendanceAnnualMapper {

    override fun mapToViews(entities: AttendanceAnnualPrinEntity?): ArrayList<AttendanceAnnualView>? {
        // A null entity or a null notes list gives null, not an empty list. A null inner notes
        // list likewise leaves that view's notes null. getSessionCode runs once per entry, so
        // every view carries the code current at mapping time.
        return entities?.notes?.map { it: AttendanceAnnualNotesEntity ->
            AttendanceAnnualView(
                str = it.str,
                estDes = it.estDes,
                hex = it.hex,
                r = it.r,
                g = it.g,
                b = it.b,
                notes = it.notes?.map { note: AttendanceAnnualNoteEntity ->
                    AttendanceAnnualNoteView(
                        period = note.period,
                        total = note.total
                    )
                } as ArrayList<AttendanceAnnualNoteView>?,
                sessionCode = secure.getSessionCode()
            )
        } as ArrayList<AttendanceAnnualView>?
    }

}
