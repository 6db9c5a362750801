package pe.com.priririo.cubicol.model

/** A type of book of the virtual library ("Todos" stands for every book), with its books. */
data class LibraryTypeView(
    val name: String = "",
    val slug: String? = null,
    val books: MutableList<LibraryPublishesView>? = null
)
