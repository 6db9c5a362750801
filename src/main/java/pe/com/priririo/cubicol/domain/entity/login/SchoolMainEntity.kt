/*
 * Splits the answer into status, log and the school block. loginGoogle is nullable, so a missing
 * key leaves it null rather than false.
 */
package pe.com.priririo.cubicol.domain.entity.login

/** The school's data shown on the login screen. */
class SchoolMainEntity(val status: String?, val log: String?, val datos: SchoolEntity?)

class SchoolEntity(
    val nombre: String?,
    val direccion: String?,
    val telefono: String?,
    val web: String?,
    val distrito: String?,
    val provincia: String?,
    val region: String?,
    val pais: String?,
    val correo: String?,
    val loginGoogle: Boolean?
)
