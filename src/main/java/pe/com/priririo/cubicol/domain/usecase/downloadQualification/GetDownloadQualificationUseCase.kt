/*
 * Asks QualificationService.gradesPage for a student's grades page for a year. QualificationMapper
 * turns that answer into a DownloadQualificationMainEntity, which is then wrapped in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadQualification

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import qualification.QualificationMapper
import service.QualificationService

/** The address of the page that shows the student's grades of a term. */
class GetDownloadQualificationUseCase(
    private val service: QualificationService,
    private val mapper: QualificationMapper
) : UseCase<DownloadQualificationMainEntity, GetDownloadQualificationUseCase.Params>() {
    data class Params(val schoolId: String, val yearId: String, val studentCode: String)

    /**
     * The service call runs first and its answer goes straight into mapper.map. No Left is built
     * here, so an exception from either step ends run without a value.
     */
    override suspend fun run(params: Params): Either<Failure, DownloadQualificationMainEntity> =
        Either.Right(mapper.map(service.gradesPage(params.schoolId, params.yearId, params.studentCode)))
}
