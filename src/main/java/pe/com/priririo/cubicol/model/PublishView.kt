package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A publication of the school: for the gallery, an album ([title], cover [portada]) and its photos;
 * in the feed, a post whose [typeP] (0 to 8) picks its row: its text [textAppHtml], its video, PDF
 * or meeting link [firstUrlImg], its [youtubeUrl] and its attachments [attachFilesView].
 */
data class PublishView(
    val id: String? = null,
    val title: String? = null,
    val portada: String? = null,
    val publishes: List<PublishesView>? = null,
    val typeP: Int = 0,
    val date: String? = null,
    val generic: String? = null,
    val subtypePub: String? = null,
    val file_type: String? = null,
    val firstUrlImg: String = "",
    val youtubeUrl: String? = null,
    val textAppHtml: String? = null,
    val attachFilesView: List<AttachFilesView>? = null,
    /** The photo a tap on a gallery post opens (set by the tap, not sent by the server). */
    val selectedPhoto: Int = 0
) : Serializable
