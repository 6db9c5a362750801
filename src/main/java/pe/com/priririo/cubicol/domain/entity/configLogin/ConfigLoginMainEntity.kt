package pe.com.priririo.cubicol.domain.entity.configLogin

/** The school's login settings; `flgRevalidaToken` asks the app to log in again at start. */
data class ConfigLoginMainEntity(val status: String? = null, val datos: ConfigLoginDataEntity? = null)

data class ConfigLoginDataEntity(val flgRevalidaToken: Boolean? = null)
