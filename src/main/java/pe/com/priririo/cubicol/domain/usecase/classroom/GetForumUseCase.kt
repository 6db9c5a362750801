package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.ListEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.ForumCommentView

/**
 * The comments of a forum exercise; with a [Params.text] it first posts it (a reply to comment
 * [Params.parent], else a new comment). The server answers with the forum's comments.
 */
class GetForumUseCase(private val service: ClassroomService) : UseCase<ListEntity<ForumCommentView>, GetForumUseCase.Params>() {

    data class Params(val exerciseId: String, val userCode: String, val childId: String?, val text: String? = null, val parent: String? = null)

    override suspend fun run(params: Params): Either<Failure, ListEntity<ForumCommentView>> {
        val fields = mapOf("ejercicio" to params.exerciseId, "usuario" to params.userCode, "hijo" to params.childId)
        return Either.Right(
            if (params.text == null) service.forum(fields)
            else service.postForum(fields + mapOf("texto" to params.text, "padre" to params.parent))
        )
    }
}
