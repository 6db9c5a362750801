/*
 * Nests the courier folder list: the answer wraps a data block that holds one label per folder.
 */
package pe.com.priririo.cubicol.domain.entity.courier.menu

/** The server's message folders: `{"status", "datos": {"etiquetas": [...]}}`. */
data class CourierMenuPrinEntity(val status: String? = null, val datos: CourierMenuDataEntity? = null)

/**
 * A missing etiquetas key leaves the list null, not empty.
 */
data class CourierMenuDataEntity(val etiquetas: List<CourierLabelEntity>? = null)

data class CourierLabelEntity(val id: Int? = null, val nombre: String? = null, val icono: String? = null, val cantidad: Int? = null)
