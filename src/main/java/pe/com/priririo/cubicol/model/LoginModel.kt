/*
 * The login answer: its status and the family user's children.
 */
package pe.com.priririo.cubicol.model

class LoginModel(val status: String?, val data: LoginDataView?)

class LoginDataView(val sons: List<LoginSonView>?)
