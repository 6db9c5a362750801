/*
 * Converts a download-qualification response into its domain entity. The status is kept as it is,
 * and the data part is rebuilt only when it is present.
 */
package qualification

import downloadqualification.DownloadQualificationResponse
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationDataEntity
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import session.UserSession

class DownloadQualificationMapper(private val secure: UserSession) :
    QualificationMapper {
    override fun map(response: DownloadQualificationResponse): DownloadQualificationMainEntity {
        return DownloadQualificationMainEntity(
            status = response.status,
            data = response.data?.let { dataResponse ->
                DownloadQualificationDataEntity(
                    secure = dataResponse.secure,
                    urlTempFile = dataResponse.name,
                    description = dataResponse.description
                )
            }
        )
    }

}
