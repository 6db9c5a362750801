package ui

import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierLabelEntity
import pe.com.priririo.cubicol.model.MenuOptionView

/** The server's message folders as courier drawer rows (the first is the inbox). */
class CourierMenuMapper {
    operator fun invoke(labels: List<CourierLabelEntity>?): List<MenuOptionView> =
        labels.orEmpty().mapIndexed { index, label ->
            MenuOptionView(label.id, label.icono ?: "", label.nombre ?: "", false,
                label.cantidad?.takeIf { it > 0 }?.toString() ?: "", index == 0, "")
        }
}
