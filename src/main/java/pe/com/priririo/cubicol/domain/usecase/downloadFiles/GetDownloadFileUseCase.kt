package pe.com.priririo.cubicol.domain.usecase.downloadFiles

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.DownloadRemoteSource

/** Downloads an attachment ([attach]) of a publication ([idPublic]) from the school's server. */
class GetDownloadFileUseCase(private val source: DownloadRemoteSource) : UseCase<ResponseBody, GetDownloadFileUseCase.Params>() {
    override suspend fun run(params: Params): Either<Failure, ResponseBody> =
        Either.Right(with(params) { source.download(token, idPublic, attach, schoolCode, userId, profileId, yearId, studentId) })

    data class Params(
        val token: String,
        val idPublic: String,
        val attach: String,
        val schoolCode: String,
        val userId: String,
        val profileId: String,
        val yearId: String,
        val studentId: String,
        val extra: String?
    )
}
