package pe.com.priririo.cubicol.model

/** A row of the user menu (right drawer); a group row holds its options in [items]. */
data class RightUserMenuView(
    val option: String,
    val name: String,
    val finalIconName: String,
    val hexColor: String,
    val items: List<RightUserMenuView> = emptyList(),
    var isExpanded: Boolean = false
)

/** A bottom tab the server enables ("A") or not. */
data class RightUserMenuShortCutView(val option: String, val state: String)
