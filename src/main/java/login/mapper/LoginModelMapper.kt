/*
 * Maps a login entity into the presentation LoginModel, copying the status and each child record
 * field by field into a LoginSonView while stamping every child with the session token.
 */
package login.mapper

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.model.LoginDataView
import pe.com.priririo.cubicol.model.LoginModel
import pe.com.priririo.cubicol.model.LoginSonView
import session.UserSession

/**
 * The UserSession is used only to read the token attached to each mapped child.
 */
class LoginModelMapper(
    private val secureStorage: UserSession
) : LoginMapper {

    override fun toLoginModel(entity: LoginEntity): LoginModel {
        // Nullness carries over: a null datosEntity gives null data, and a null sons list gives
        // null sons rather than an empty list.
        return LoginModel(
            status = entity.status,
            data = entity.datosEntity?.let { data ->
                LoginDataView(
                    sons = data.sons?.map { son ->
                        LoginSonView(
                            alucod = son.alucod,
                            nivel = son.nivel,
                            grado = son.grado,
                            seccion = son.seccion,
                            matricula = son.matricula,
                            nomcomp = son.nomcomp,
                            sexo = son.sexo,
                            nombres = son.nombres,
                            apepat = son.apepat,
                            apemat = son.apemat,
                            empresa = son.empresa,
                            local = son.local,
                            salon = son.salon,
                            salondes = son.salondes,
                            nivelDes = son.nivelDes,
                            gradoSec = son.gradoSec,
                            foto = son.foto,
                            token = secureStorage.getToken(),
                            isDefault = son.isDefault
                        )
                    }
                )
            }
        )
    }
}
