/*
 * Copies the upload and delete responses into domain entities, with one map overload per response
 * type.
 */
package message

import app.courier.response.CourierDeleteAttachPrinResponse
import app.courier.response.CourierUploadAttachPrinResponse
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity

/** Turns the server's answers about a draft's files into the app's entities. */
class MessageMapper {
    /**
     * A missing attachment id becomes 0, because the entity's adjunto is not nullable.
     */
    fun map(response: CourierUploadAttachPrinResponse) =
        CourierUploadAttachPrinEntity(response.status, response.publicacion, response.adjunto ?: 0)

    fun map(response: CourierDeleteAttachPrinResponse) = CourierDeleteAttachPrinEntity(response.status)
}
