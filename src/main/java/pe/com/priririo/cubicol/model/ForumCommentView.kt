package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A comment of a forum exercise, with its replies (a reply has none). */
data class ForumCommentView(
    val id: String? = null,
    val author: String? = null,
    val text: String? = null,
    val date: String? = null,
    val replies: List<ForumCommentView>? = null
) : Serializable
