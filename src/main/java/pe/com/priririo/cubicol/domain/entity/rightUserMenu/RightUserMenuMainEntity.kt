package pe.com.priririo.cubicol.domain.entity.rightUserMenu

/** The user's menu: drawer options in `datos`, bottom-tab states in `atajos`. */
data class RightUserMenuMainEntity(
    val status: String? = null,
    val datos: List<RightUserMenuEntity>? = null,
    val atajos: List<RightUserMenuEntity>? = null
)

data class RightUserMenuEntity(
    val opcion: String? = null,
    val nombre: String? = null,
    val icono: String? = null,
    val color: String? = null,
    val estado: String? = null,
    val items: List<RightUserMenuEntity>? = null
)
