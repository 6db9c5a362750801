package pe.com.priririo.cubicol.domain.entity.classroom

import pe.com.priririo.cubicol.model.TeacherProfileView

/** A teacher's profile as the server sends it. */
data class TeacherProfileEntity(val status: String?, val datos: TeacherProfileView?, val log: String?)
