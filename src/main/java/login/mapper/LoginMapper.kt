/*
 * Declares how a login entity becomes the login model.
 */
package login.mapper

import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.model.LoginModel

interface LoginMapper {
    fun toLoginModel(entity: LoginEntity): LoginModel
}
