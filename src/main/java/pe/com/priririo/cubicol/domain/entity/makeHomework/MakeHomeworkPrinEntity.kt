package pe.com.priririo.cubicol.domain.entity.makeHomework

/** The server's answer to a sent or updated homework answer: the delivery time, or why not. */
data class MakeHomeworkPrinEntity(
    val status: String?,
    val data: MakeHomeworkDataEntity?,
    val log: String?
)

data class MakeHomeworkDataEntity(val date: String?)
