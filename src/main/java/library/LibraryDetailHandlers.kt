package library

import android.view.View
import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryDetailFragment
import pe.com.priririo.cubicol.model.LibraryPublishesView

/** The book on screen: the related book opened, else the one the screen was opened with. */
private fun LibraryDetailFragment.book(): LibraryPublishesView =
    myViewModel.book ?: requireArguments().getParcelable("BookBundle")!!

/** 0: download the book, 1: back, 2: its files in the preview dialog. */
class LibraryDetailClickListener(private val fragment: LibraryDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.myViewModel.downloadEvent.value = Unit
            1 -> fragment.navController.popBackStack()
            else -> BookPreviewDialogFragment.of(fragment.book()).show(fragment.childFragmentManager, BookPreviewDialogFragment.TAG)
        }
    }
}

/** 0: share the book's links, 1: read the book. */
class LibraryDetailActionListener(private val fragment: LibraryDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) fragment.myViewModel.actionEvent.value = "share"
        else fragment.myViewModel.readBook(fragment.book())
    }
}

class LibraryBackPressedCallback(private val fragment: LibraryDetailFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
