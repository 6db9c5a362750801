package pe.com.priririo.cubicol.domain.entity.selectSon

/** The server's answer to a child selection. */
data class SelectSonPrinEntity(val status: String? = null, val log: String? = null)
