package pe.com.priririo.cubicol.model

/** A row of the courier drawer: a message folder (label) and its unread count. */
data class MenuOptionView(
    val id: Int?,
    val icon: String,
    val name: String,
    var isSelected: Boolean,
    val count: String,
    val isMain: Boolean,
    val modId: String
)
