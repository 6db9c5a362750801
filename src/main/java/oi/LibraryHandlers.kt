package oi

import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.setupBookGrid
import app.ui.common.LibraryBooksAdapter
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.LibraryTypeView

/**
 * Shows the types of book and the books of the type chosen last (at first the first one, "Todos"), also
 * when the screen comes back or reloads; every type's books make up all books.
 */
class TypeListObserver(private val fragment: LibraryFragment) : (List<LibraryTypeView>?) -> Unit {
    override fun invoke(types: List<LibraryTypeView>?) {
        val list = types ?: return
        fragment.allBooks.clear()
        list.forEach { fragment.allBooks.addAll(it.books.orEmpty()) }
        fragment.viewDataBinding.rvCategories.adapter = LibraryTypeAdapter(list, ::select)
        (list.firstOrNull { it.name == fragment.myViewModel.typeName } ?: list.firstOrNull())?.let(::select)
    }

    private fun select(type: LibraryTypeView) {
        fragment.myViewModel.typeName = type.name
        fragment.onTypeSelected(type.name, type.slug, type.books)
    }
}

/** Shows the books of the type chosen, three to a row; a tap opens the book. */
class BookListObserver(private val fragment: LibraryFragment) : (List<LibraryPublishesView>?) -> Unit {
    override fun invoke(books: List<LibraryPublishesView>?) {
        setupBookGrid(fragment.viewDataBinding.rvBooks, LibraryBooksAdapter(books.orEmpty()) { book, list ->
            fragment.navigateToBookDetail(book, list.toMutableList())
        })
    }
}

class StreamObserver(private val fragment: LibraryFragment) : (ResponseBody?) -> Unit {
    override fun invoke(stream: ResponseBody?) {
        stream?.let { fragment.onStreamChanged(it) }
    }
}

/** Filters the books shown by title as the user types. */
class LibraryQueryListener(private val fragment: LibraryFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?) = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        (fragment.viewDataBinding.rvBooks.adapter as? LibraryBooksAdapter)?.filter?.filter(newText)
        return true
    }
}

class LibraryScrollListener : RecyclerView.OnScrollListener()

/** The header moves only as the type chosen says, never by dragging it. */
class LibraryTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent) = true
}

/** Back leaves the library for the previous screen. */
class BackPressedCallback(private val fragment: LibraryFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
