package pe.com.priririo.cubicol.domain.entity.galriTia

/** An exam assigned to the student, as the server lists it. */
data class GalriTiaEntity(
    val idasigna: String?,
    val titulo: String?,
    val curso: String?,
    val fecfin: String?,
    val colorPri: String?,
    val urlResultado: String?
)

/** An attempt of the student at an exam; verPuntaje and verResultado come from the teacher. */
data class GalriTiaAttemptEntity(
    val intento: String?,
    val fecha: String?,
    val puntaje: String?,
    val verPuntaje: Boolean?,
    val verResultado: Boolean?
)

/** An exam the student may take now, with the address of its page. */
data class GalriTiaSelectEntity(
    val idasigna: String?,
    val titulo: String?,
    val curso: String?,
    val duracion: String?,
    val intentos: String?,
    val url: String?
)
