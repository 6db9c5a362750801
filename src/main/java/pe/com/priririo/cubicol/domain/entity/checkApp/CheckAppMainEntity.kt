package pe.com.priririo.cubicol.domain.entity.checkApp

/** The server's current app version for a platform. */
data class CheckAppMainEntity(val status: String = "", val datos: CheckAppDataEntity? = null)

data class CheckAppDataEntity(val version_code: String? = null, val mensaje: String? = null, val url: String? = null)
