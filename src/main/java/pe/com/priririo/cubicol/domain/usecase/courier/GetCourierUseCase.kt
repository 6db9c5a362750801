/*
 * Fetches one page of a folder's messages through MessageRepository.list and always wraps the
 * answer in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.list.CourierPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** The messages of a folder, newest first, that match a search (null: all). */
class GetCourierUseCase(private val repository: MessageRepository) : UseCase<CourierPrinEntity, GetCourierUseCase.Params>() {
    override suspend fun run(params: Params): Either<Failure, CourierPrinEntity> =
        Either.Right(with(params) { repository.list(token, folder, page, query) })

    /**
     * folder and page are passed on unchanged. A null query is forwarded as null, not turned into
     * an empty string.
     */
    data class Params(val token: String, val folder: Int, val page: Int, val query: String?)
}
