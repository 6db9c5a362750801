/*
 * Fetches a page of school publications. Params is posted whole as the body of publish/list
 * through the Retrofit interface PublishService. The answer's status then decides between the list
 * and a ServerError.
 */
package pe.com.priririo.cubicol.domain.usecase.publish

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.PublishView
import retrofit2.http.Body
import retrofit2.http.POST

/** The school's publications of [Params.type] ("G": the photo albums), a page of [Params.size]. */
class GetPublishUseCase(private val service: PublishService) : UseCase<List<PublishView>, GetPublishUseCase.Params>() {
    /**
     * The whole object is the request body, so its property names become the body's field names
     * under the configured converter. Renaming a property changes what the server receives. How
     * null fields are sent depends on that converter.
     */
    data class Params(
        val school: String, val user: String, val token: String, val period: String,
        val profile: String, val student: String, val level: String, val section: String,
        val size: Int, val page: String, val language: String,
        val course: String?, val unit: String?, val session: String?, val teacher: String?,
        val date: String?, val search: String?, val category: String?, val tag: String?,
        val type: String, val id: String?
    )

    override suspend fun run(params: Params): Either<Failure, List<PublishView>> {
        val answer = service.publishes(params)
        /**
         * Only the exact, case-sensitive "success" gives Right, with a null datos becoming an
         * empty list. Otherwise the result is a ServerError with log, or a fixed message when log
         * is null.
         */
        return if (answer.status == "success") Either.Right(answer.datos ?: emptyList())
        else Either.Left(Failure.ServerError(answer.log ?: "Error del servidor"))
    }
}

/**
 * Retrofit generates the implementation, and the relative path publish/list is resolved against
 * the client's base URL.
 */
interface PublishService {
    @POST("publish/list")
    suspend fun publishes(@Body params: GetPublishUseCase.Params): PublishResponse
}

/**
 * All three fields are nullable, so an answer missing any of them still parses and run's null
 * checks handle it.
 */
data class PublishResponse(val status: String?, val log: String?, val datos: List<PublishView>?)
