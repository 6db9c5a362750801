/*
 * Converts a folder's message entity into row models for the message list.
 */
package courierstore

import pe.com.priririo.cubicol.domain.entity.courier.list.CourierPrinEntity
import pe.com.priririo.cubicol.model.EmailView

/** The messages of a folder as the list shows them. */
class CourierMapper {
    /**
     * Missing datos or mensajes give an empty list. A null attachment count becomes "0". Initials
     * are the sender's first letter uppercased, "school" giving "S", or "" for no sender.
     */
    fun map(entity: CourierPrinEntity): List<EmailView> = entity.datos?.mensajes.orEmpty().map {
        EmailView(
            it.id, it.buzon, it.de, it.deEmail, it.asunto, it.resumen, it.fecha, it.hora, it.leido,
            (it.adjuntos ?: 0).toString(), it.para, it.cc, it.color, it.de?.take(1)?.uppercase() ?: ""
        )
    }
}
