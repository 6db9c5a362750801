/*
 * Contract for turning the server's report card download response into the domain's report card
 * entity.
 */
package qualification

import downloadqualification.DownloadQualificationResponse
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity

interface QualificationMapper {
    fun map(response: DownloadQualificationResponse): DownloadQualificationMainEntity
}
