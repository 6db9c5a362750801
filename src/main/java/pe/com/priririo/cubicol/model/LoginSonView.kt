package pe.com.priririo.cubicol.model

/** One child of a family user, as the login gives it; kept in the session as JSON. */
data class LoginSonView(
    val alucod: String? = null,
    val nivel: String? = null,
    val grado: String? = null,
    val seccion: String? = null,
    val matricula: String? = null,
    val nomcomp: String? = null,
    val sexo: String? = null,
    val nombres: String? = null,
    val apepat: String? = null,
    val apemat: String? = null,
    val empresa: String? = null,
    val local: String? = null,
    val salon: String? = null,
    val salondes: String? = null,
    val nivelDes: String? = null,
    val gradoSec: String? = null,
    val foto: String? = null,
    val token: String? = null,
    var isDefault: String? = null,
    val colorSBG: String? = "#FFFFFF"
)
