/*
 * Maps the login answer on three levels: the answer, the user's data and one entry per child. Gson
 * reads datos into datosEntity and hijos into sons through their SerializedName keys. Every other
 * field uses its Kotlin name as the key.
 */
package pe.com.priririo.cubicol.domain.entity.login

import com.google.gson.annotations.SerializedName

/** The server's answer to a login: the user's data and children in datos, or why not in log. */
class LoginEntity(
    val status: String?,
    val log: String?,
    @SerializedName("datos") val datosEntity: LoginDataEntity?
)

/**
 * These are plain classes, not data classes, so equality is by identity and there is no copy or
 * generated toString.
 */
class LoginDataEntity(
    val usuario: String?,
    val tipo: String?,
    val codigo: String?,
    val nombres: String?,
    val apellidos: String?,
    val correo: String?,
    val foto: String?,
    val token: String?,
    val userToken: String?,
    val userKey: String?,
    val colegio: String?,
    val anio: String?,
    val colorPrimario: String?,
    val colorSecundario: String?,
    val claveMenu: String?,
    @SerializedName("hijos") val sons: List<LoginSonEntity>?
)

/**
 * isDefault is a String, not a Boolean, so its value is kept as the server spelled it.
 */
class LoginSonEntity(
    val alucod: String?,
    val nivel: String?,
    val grado: String?,
    val seccion: String?,
    val matricula: String?,
    val nomcomp: String?,
    val sexo: String?,
    val nombres: String?,
    val apepat: String?,
    val apemat: String?,
    val empresa: String?,
    val local: String?,
    val salon: String?,
    val salondes: String?,
    val nivelDes: String?,
    val gradoSec: String?,
    val foto: String?,
    val isDefault: String?
)
