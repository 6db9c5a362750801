/*
 * Holds the server's answer to a grades download: a status and a temporary-file block.
 */
package pe.com.priririo.cubicol.domain.entity.downloadQualification

data class DownloadQualificationMainEntity(
    val status: String?,
    val data: DownloadQualificationDataEntity?
)

data class DownloadQualificationDataEntity(
    val secure: String?,
    val urlTempFile: String?,
    val description: String?
)
