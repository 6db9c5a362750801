package pe.com.priririo.cubicol.domain.entity.medical_attention

/** The medical attentions the school's server gave for the student. */
data class MedicalAttentionPrinEntity(
    val attention: List<MedicalAttentionEntity>?
)

data class MedicalAttentionEntity(
    val nombreUsuario: String?,
    val urlPhoto: String?,
    val sintoma: String?,
    val tratamiento: String?,
    val fecha: String?,
    val horIng: String?
)
