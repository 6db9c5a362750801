/*
 * Configures RecyclerViews for three lists: a horizontal period strip with inset separators, a
 * vertical contact list and a three-column book grid. Each list takes an adapter built elsewhere.
 */
package app.binding

import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ContactsAdapter
import app.ui.common.LibraryBooksAdapter
import app.ui.common.PeriodAdapter
import pe.cubicol.android.alexanderfleming.R

fun setupPeriodList(
    periodRecyclerView: RecyclerView,
    periodAdapter: PeriodAdapter
) {
    periodRecyclerView.apply {
        layoutManager = LinearLayoutManager(
            periodRecyclerView.context,
            RecyclerView.HORIZONTAL,
            false
        )
        adapter = periodAdapter

        // Dividers go between items along the horizontal axis. They use bg_separation shrunk by 40
        // pixels at top and bottom, so they stop short of the row edges.
        val dividerItemDecoration = DividerItemDecoration(
            periodRecyclerView.context,
            DividerItemDecoration.HORIZONTAL
        )
        val separator = ContextCompat.getDrawable(periodRecyclerView.context, R.drawable.bg_separation)
        val drawable = InsetDrawable(
            separator,
            0,
            40,
            0,
            40
        )
        // The divider is added only when bg_separation resolves. Each call adds another decoration
        // to the same view.
        separator?.let {
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
        }
    }
}

fun setupList(
    contactsRecyclerView: RecyclerView,
    contactsAdapter: ContactsAdapter
) {
    contactsRecyclerView.apply {
        layoutManager = LinearLayoutManager(contactsRecyclerView.context)
        adapter = contactsAdapter
    }
}

fun setupBookGrid(
    booksRecyclerView: RecyclerView,
    bookAdapter: LibraryBooksAdapter
) {
    booksRecyclerView.apply {
        // Books fill three columns row by row, so seven books give rows of 3, 3 and 1.
        layoutManager = GridLayoutManager(booksRecyclerView.context, 3, RecyclerView.VERTICAL, false)
        adapter = bookAdapter
    }
}
