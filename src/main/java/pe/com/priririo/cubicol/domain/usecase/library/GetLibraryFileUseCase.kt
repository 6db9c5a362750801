/*
 * Downloads a book file from a full URL through DownloadRemoteSource.file. The ResponseBody is
 * returned unread in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.library

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.DownloadRemoteSource

/** The file of a book, at [Params.url]. */
class GetLibraryFileUseCase(private val source: DownloadRemoteSource) : UseCase<ResponseBody, GetLibraryFileUseCase.Params>() {
    data class Params(val url: String)

    override suspend fun run(params: Params): Either<Failure, ResponseBody> = Either.Right(source.file(params.url))
}
