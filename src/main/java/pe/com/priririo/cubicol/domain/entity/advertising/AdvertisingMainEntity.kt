package pe.com.priririo.cubicol.domain.entity.advertising

/** The school's notice: shown while `vigente`, from `url`, of kind `type`. */
data class AdvertisingMainEntity(val status: String? = null, val datos: AdvertisingDataEntity? = null)

data class AdvertisingDataEntity(val vigente: Boolean? = null, val url: String = "", val type: String? = null)
