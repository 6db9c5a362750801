package pe.com.priririo.cubicol.domain.entity

import java.io.IOException
import retrofit2.HttpException

/** Why a use case gave no result. */
sealed class Failure {
    /** The server could not be reached. */
    object NetworkConnection : Failure()
    /** The server refused the session (HTTP 401). */
    object SessionExpired : Failure()
    /** The server or the call failed otherwise. */
    data class ServerError(val message: String) : Failure()

    companion object {
        fun of(error: Throwable): Failure = when {
            error is HttpException && error.code() == 401 -> SessionExpired
            error is IOException -> NetworkConnection
            else -> ServerError(error.message ?: error.toString())
        }
    }
}
