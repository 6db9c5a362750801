/*
 * Loads the library catalogue from CatalogRemoteSource. The status of the answer decides whether
 * the result is Right or Left.
 */
package pe.com.priririo.cubicol.domain.usecase.library

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.LibraryTypeView
import remote.CatalogRemoteSource

/** The virtual library's types of book, each with its books, for the student [Params.alucod]. */
class GetLibraryUseCase(private val source: CatalogRemoteSource) : UseCase<List<LibraryTypeView>, GetLibraryUseCase.Params>() {
    data class Params(val token: String, val alucod: String)

    override suspend fun run(params: Params): Either<Failure, List<LibraryTypeView>> {
        val answer = source.books(params.token, params.alucod)
        /**
         * Only the exact, case-sensitive status "success" counts as success. In that case a null
         * datos becomes an empty list. Any other status gives a ServerError with the server's log,
         * or a fixed message when log is null.
         */
        return if (answer.status == "success") Either.Right(answer.datos ?: emptyList())
        else Either.Left(Failure.ServerError(answer.log ?: "Error del servidor"))
    }
}
