package lj

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.model.AttachRequestView

/** Reads the files of a loaded publication (its first one), or none. */
class HomeworkMapper {
    fun map(entity: ShowHomeworkMainEntity): List<AttachRequestView> =
        entity.datos?.publicaciones?.firstOrNull()?.adjuntos ?: emptyList()
}
