package pe.com.priririo.cubicol.domain.usecase.loginWebView

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.UserRemoteSource

/**
 * Logs the stored user in for the web views: posts the credentials to the web login address; the
 * network's CookieInterceptor keeps the session cookie of the answer.
 */
class GetLoginWebViewUseCase(private val source: UserRemoteSource) : UseCase<String, GetLoginWebViewUseCase.Params>() {
    data class Params(val url: String, val user: String, val pwd: String, val token: String, val pDevice: String?)

    override suspend fun run(params: Params): Either<Failure, String> =
        Either.Right(source.loginWebView(params.url, params.user, params.pwd, params.token, params.pDevice))
}
