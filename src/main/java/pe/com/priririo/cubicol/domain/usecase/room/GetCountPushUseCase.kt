package pe.com.priririo.cubicol.domain.usecase.room

import dao.EntryDao
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** How many pushes the phone keeps unread. */
class GetCountPushUseCase(private val dao: EntryDao) : UseCase<Int, Any>() {
    override suspend fun run(params: Any) = Either.Right(dao.count())
}
