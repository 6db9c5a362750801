/*
 * Turns a read-message entity into its view, copying the header fields, the four address lists and
 * the attachments one to one.
 */
package ui

import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierReadView
import pe.com.priririo.cubicol.model.CourierUserMessageView

/** A message from the server as the read screen shows it. */
class CourierReadMapper {
    /**
     * A missing datos gives null, not an empty view, and missing address or attachment lists stay
     * null instead of becoming empty.
     */
    fun map(entity: CourierReadPrinEntity): CourierReadView? = entity.datos?.run {
        CourierReadView(
            id, asunto, fecha, users(de), users(para), users(cc), users(cco), mensaje, mensajeStr,
            adjuntos?.map { CourierAttachView(it.idPublic, it.attach, it.name, it.mime, it.preview, it.previewUrl) }
        )
    }

    private fun users(list: List<CourierUserEntity>?) = list?.map { CourierUserMessageView(it.usuario, it.name) }
}
