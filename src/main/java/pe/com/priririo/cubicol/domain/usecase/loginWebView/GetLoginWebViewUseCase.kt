package pe.com.priririo.cubicol.domain.usecase.loginWebView

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Logs the stored user into the school web pages (the session cookie is kept by the client). */
class GetLoginWebViewUseCase(private val service: MainService) : UseCase<String, GetLoginWebViewUseCase.Params>() {
    data class Params(val url: String, val user: String, val pwd: String, val token: String, val pDevice: String?)

    override suspend fun run(params: Params) =
        Either.Right(service.loginWebView(params.url, params.user, params.pwd, params.token, params.pDevice))
}
