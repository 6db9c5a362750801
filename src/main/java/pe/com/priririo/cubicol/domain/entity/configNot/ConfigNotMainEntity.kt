package pe.com.priririo.cubicol.domain.entity.configNot

/** The server's notification settings of the user: each kind of notice, on or off. */
data class ConfigNotMainEntity(val status: String? = null, val log: String? = null, val datos: List<ConfigNotEntity>? = null)

data class ConfigNotEntity(val id: String? = null, val nombre: String? = null, val activo: Boolean? = null)
