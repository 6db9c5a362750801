package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import session.UserSession

/**
 * Keeps a successful login in the session: what the other screens read (user, tokens, user type,
 * codes, colours, menu key, the web login's addresses). A refused login is the server's message.
 */
internal fun UserSession.keepLogin(entity: LoginEntity, user: String, password: String): Either<Failure, LoginEntity> {
    val datos = entity.datosEntity
    if (!entity.status.equals("success", ignoreCase = true) || datos == null) {
        return Either.Left(Failure.ServerError(entity.log ?: "No se pudo iniciar sesión"))
    }
    val server = serverUrl()
    put("user", user)
    put("pwd", password)
    put("loggedUser", user)
    put("token", datos.token)
    put("accessToken", datos.token)
    put("userToken", datos.userToken)
    put("userKey", datos.userKey)
    put("userType", datos.tipo)
    put("role", datos.tipo)
    put("userPhoto", datos.foto)
    put("primaryColor", datos.colorPrimario)
    put("secondaryColor", datos.colorSecundario)
    put("userCode", datos.codigo)
    put("userId", datos.codigo)
    // a family's own code (the server reads it as its picked child); a student is the child in view
    put("familyCode", if (datos.tipo == "FAM") datos.codigo else null)
    if (datos.tipo == "ALU") setAlucod(datos.codigo)
    put("loginCode", datos.codigo)
    put("name", datos.nombres)
    put("userName", datos.nombres)
    // the main screen shows the two parts on two lines
    put("names", "${datos.nombres},${datos.apellidos}")
    put("userEmail", datos.correo)
    put("schoolCode", datos.colegio)
    put("schoolId", datos.colegio)
    put("yearId", datos.anio)
    put("periodYear", datos.anio)
    put("menuKey", datos.claveMenu)
    put("baseUrl", server)
    put("url", server + "login/web")
    put("sessionUrl", server + "login/web")
    put("loginUrl", server + "login/web")
    put("cookieUrl", server)
    return Either.Right(entity)
}
