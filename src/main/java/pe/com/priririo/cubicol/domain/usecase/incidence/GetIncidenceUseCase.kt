/*
 * Reads a student's incidents by topic through RecordsApi and always returns them in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.incidence

import app.interactor.RecordsApi
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.incidence.IncidenceTopicEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The incidents of the student [Params.alucod], by topic. */
class GetIncidenceUseCase(private val api: RecordsApi) : UseCase<List<IncidenceTopicEntity>, GetIncidenceUseCase.Params>() {
    data class Params(val alucod: String)

    /**
     * A null from data() becomes an empty list. The caller always gets a list and cannot tell "no
     * incidents" apart from "no data".
     */
    override suspend fun run(params: Params): Either<Failure, List<IncidenceTopicEntity>> =
        Either.Right(api.incidents(params.alucod).data() ?: emptyList())
}
