package library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryFileUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.LibraryPublishesView
import session.UserSession

interface LibraryDetailNavigator {
    fun setViewState(viewState: Int)
    fun onEmptyEvent()
    fun showBookDetails(book: LibraryPublishesView, listOfType: List<LibraryPublishesView>)
    fun onDownLoadFileIsFinish(stream: ResponseBody)
}

/** A book of the virtual library: its related books, and its file read from the server. */
class LibraryDetailViewModel(val preferences: UserSession, private val getLibraryFileUseCase: GetLibraryFileUseCase) :
    BaseViewModel<LibraryDetailNavigator>() {
    val primaryColor = MutableLiveData<String>()
    val secondaryColor = MutableLiveData<String>()
    val sameBooks = MutableLiveData<List<LibraryPublishesView>>()
    val downloadEvent = MutableLiveData<Unit>()
    val actionEvent = MutableLiveData<String>()

    /** The related book opened on this screen, if any (else the book the screen was opened with). */
    var book: LibraryPublishesView? = null

    fun setSameBooks(list: List<LibraryPublishesView>) {
        sameBooks.value = list
    }

    fun showRelatedBook(book: LibraryPublishesView, list: List<LibraryPublishesView>) {
        this.book = book
        navigator?.showBookDetails(book, list)
    }

    /** Reads the book's file (its second attachment) from the server; a book without one has nothing to read. */
    fun readBook(book: LibraryPublishesView) {
        val url = book.attach?.getOrNull(1)?.routeFile
        if (url.isNullOrEmpty()) return navigator?.onEmptyEvent() ?: Unit
        showLoading(true)
        getLibraryFileUseCase(viewModelScope, GetLibraryFileUseCase.Params(url)) { result ->
            showLoading(false)
            result.either(::handleUseCaseFailureFromBase) { navigator?.onDownLoadFileIsFinish(it) }
        }
    }
}
