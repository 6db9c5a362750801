package ui

import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactEntity
import pe.com.priririo.cubicol.model.CourierContactsView

/** The address book as the recipient suggestions show it. */
class CourierContactsMapper {
    fun map(list: List<CourierContactEntity>?) =
        list.orEmpty().map { CourierContactsView(it.nombre ?: "", it.usuario ?: "", it.cargo ?: "", it.email ?: "") }
}
