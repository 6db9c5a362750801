package pe.com.priririo.cubicol.model

/** A book of the school's virtual library, with its files and the books related to it. */
data class LibraryPublishesView(
    val id: String? = null,
    val typeBook: String = "",
    val bookLink: String = "",
    val attach: List<AttachFilesView>? = null,
    val albumUrlPhoto: String = "",
    val title: String? = null,
    val text: String? = null,
    val subTypeDesc: String? = null,
    val author: String? = null,
    val year: String? = null,
    val finalReviews: String? = null,
    val sameBooks: List<LibraryPublishesView>? = null
) : SerialParcel {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(LibraryPublishesView::class.java)
    }
}
