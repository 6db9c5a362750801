/*
 * Fetches a student's medical attentions from RecordsApi. Each response item is copied field by
 * field into a MedicalAttentionEntity, and the list goes inside one MedicalAttentionPrinEntity.
 */
package pe.com.priririo.cubicol.domain.usecase.medical_attention

import app.interactor.RecordsApi
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionEntity
import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The medical attentions given to the student [Params.alucod]. */
class GetMedicalAttentionUseCase(private val api: RecordsApi) : UseCase<MedicalAttentionPrinEntity, GetMedicalAttentionUseCase.Params>() {
    data class Params(val alucod: String)

    override suspend fun run(params: Params): Either<Failure, MedicalAttentionPrinEntity> {
        val response = api.medicalAttentions(params.alucod).data()
        /**
         * If data() or attentionResponses is null, the entity gets a null list rather than an
         * empty one, and the result is still Right. The values are passed by position:
         * nombreUsuario, urlPhoto, sintoma, tratamiento, fecha, horing.
         */
        return Either.Right(MedicalAttentionPrinEntity(response?.attentionResponses?.map {
            MedicalAttentionEntity(it.nombreUsuario, it.urlPhoto, it.sintoma, it.tratamiento, it.fecha, it.horing)
        }))
    }
}
