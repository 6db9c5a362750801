package ui

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.model.UploadAttachView

/** The files a forwarded message or a draft brings, as the compose screen lists them. */
class CourierFileResendMapper {
    fun map(list: List<CourierAttachEntity>) =
        list.map { UploadAttachView(it.attach?.toIntOrNull() ?: 0, it.name ?: "", it.idPublic, it.mime ?: "") }
}
