package app.qualification.handlers

import session.UserSession

/** The school, student and year the grades are asked for (a family user's chosen child). */
class GradePreferences(private val session: UserSession) {
    val schoolId: String get() = session.getSchoolId()
    val studentId: String
        get() = if (session.getUserType().equals("FAM", true)) session.getChildCode() else session.getStudentCode()
    val yearId: String get() = session.getYearId()
}
