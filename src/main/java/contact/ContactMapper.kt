/*
 * Copies the response status and wraps the "contactos" entry of datos as the contacts entity; a
 * null datos gives a null contacts part.
 */
package contact

import app.courier.response.CourierContactsPrinResponse
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsEntity
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity

/** Turns the server's contacts answer into the app's entity. */
class ContactMapper {
    fun map(response: CourierContactsPrinResponse) =
        CourierContactsPrinEntity(response.status, response.datos?.let { CourierContactsEntity(it["contactos"]) })
}
