/*
 * Clears every push stored on the phone through EntryDao.deleteAll and returns Unit in
 * Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.room

import dao.EntryDao
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Forgets the pushes stored on the phone. */
class GetDeleteAllPushDataUseCase(private val dao: EntryDao) : UseCase<Unit, Any>() {
    /**
     * params is ignored, so callers may pass any value.
     */
    override suspend fun run(params: Any) = Either.Right(dao.deleteAll())
}
