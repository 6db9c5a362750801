package pe.com.priririo.cubicol.domain.entity.library

import pe.com.priririo.cubicol.model.LibraryTypeView

/** The server's answer with the library's types of book and their books. */
data class LibraryMainEntity(val status: String?, val log: String?, val datos: List<LibraryTypeView>?)
