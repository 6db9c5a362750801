package ui

import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.model.CourierUserMessageView

/** The recipients of a message being written. */
class CourierUserMapper {
    fun map(list: List<CourierUserEntity>) = list.map { CourierUserMessageView(it.usuario, it.name) }
}
