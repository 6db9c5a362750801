/*
 * Holds the library screen's state in LiveData. loadLibrary fetches the types of book with the
 * session's token and alucod and posts them to types, while showBooks posts the books the screen
 * should show. typeName lives in the view model, so the type observer can reselect the same type
 * after a reload.
 */
package oi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.LibraryTypeView
import session.UserSession

/**
 * Callbacks the library fragment implements for this view model.
 */
interface LibraryNavigator {
    fun autoSelectFirstBook()
    fun onStreamChanged(stream: ResponseBody)
    fun onPositionChanged(position: Int)
    fun onTypeSelected(name: String, slug: String?, list: MutableList<LibraryPublishesView>?)
    fun navigateToBookDetail(book: LibraryPublishesView, listOfType: MutableList<LibraryPublishesView>)
}

/** The virtual library: its types of book and the books of the type chosen. */
class LibraryViewModel(val session: UserSession, private val getLibraryUseCase: GetLibraryUseCase) :
    BaseViewModel<LibraryNavigator>() {
    val userName = MutableLiveData<String>()
    val userType = MutableLiveData<String>()
    val types = MutableLiveData<List<LibraryTypeView>>()
    val books = MutableLiveData<List<LibraryPublishesView>>()
    val packageStream = MutableLiveData<ResponseBody>()

    /** The type of book chosen last. */
    var typeName: String? = null

    fun loadLibrary() {
        showLoading(true)
        // The loading indicator is hidden before the result is examined; a failure goes to the
        // base handler and leaves types as it was.
        getLibraryUseCase(viewModelScope, GetLibraryUseCase.Params(session.getToken(), session.getAlucod())) { result ->
            showLoading(false)
            result.either(::handleUseCaseFailureFromBase) { types.value = it }
        }
    }

    /**
     * Alias of loadLibrary.
     */
    fun executeUseCase() = loadLibrary()

    fun showBooks(list: List<LibraryPublishesView>) {
        books.value = list
    }
}
