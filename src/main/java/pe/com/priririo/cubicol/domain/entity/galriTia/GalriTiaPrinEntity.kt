package pe.com.priririo.cubicol.domain.entity.galriTia

/** The school server's answer to the virtual-exam calls: its status, its log and the data. */
data class GalriTiaPrinEntity<T>(
    val status: String?,
    val log: String?,
    val datos: T?
)
