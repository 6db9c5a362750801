/*
 * Fetches the report card through QualificationService.reportCard and returns the ResponseBody in
 * Either.Right. The body is returned unread, and its content type is not checked.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadQualification

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import service.QualificationService

/** The student's report card file as the server sends it (a PDF when there is one). */
class GetDownloadQualificationFileUseCase(private val service: QualificationService) :
    UseCase<ResponseBody, GetDownloadQualificationFileUseCase.Params>() {
    data class Params(
        val schoolId: String,
        val token: String,
        val yearId: String,
        val userType: String,
        val userId: String,
        val studentCode: String
    )

    /**
     * The six Strings are passed in declaration order. Reordering either Params or the service's
     * parameters would still compile but would send values into the wrong fields.
     */
    override suspend fun run(params: Params): Either<Failure, ResponseBody> = Either.Right(
        service.reportCard(params.schoolId, params.token, params.yearId, params.userType, params.userId, params.studentCode)
    )
}
