package pe.com.priririo.cubicol.domain.entity.incidence

import com.google.gson.annotations.SerializedName

/** The student's incidents, grouped by topic, as the school's server sends them. */
data class IncidenceTopicEntity(
    @SerializedName("tema")
    val topic: String?,
    @SerializedName("incidencias")
    val incidents: List<IncidenceEntity>?
)

data class IncidenceEntity(
    @SerializedName("fecha")
    val date: String?,
    @SerializedName("descripcion")
    val description: String?,
    @SerializedName("registrado_por")
    val registeredBy: String?
)
