package ui

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.domain.entity.courier.save.AttachOriginalRequest

/** The files of the original message that a forward keeps, as the draft sends them back. */
class CourierOriginalAttachMapper {
    fun map(list: List<CourierAttachEntity>) = list.map { AttachOriginalRequest(it.idPublic, it.attach, it.name) }
}
