/*
 * Maps a nullable attention entity to a list of view models, with one model for each attention
 * record and the record's fields copied across in order.
 */
package app.medical2

import pe.com.priririo.cubicol.domain.entity.medical_attention.MedicalAttentionPrinEntity
import pe.com.priririo.cubicol.model.MedicalModelView
import session.UserSession

class MedicalAttentionMapper(
    val secure: UserSession
) : MedicalAttentionConverter {

    override fun convert(entity: MedicalAttentionPrinEntity?): ArrayList<MedicalModelView>? {
        // A null entity or a null attention list gives null, not an empty list.
        return entity?.run {
            attention?.map {
                // Each card is tinted with the school's secondary colour from the session.
                MedicalModelView(
                    it.nombreUsuario,
                    it.urlPhoto,
                    it.sintoma,
                    it.tratamiento,
                    it.fecha,
                    it.horIng,
                    secure.getSecondaryColor()
                )
            }?.let {
                // Copies the result into an ArrayList to match the declared return type.
                ArrayList(it)
            }
        }
    }

}
