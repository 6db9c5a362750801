/*
 * Shows library books in a data-bound list that a title search can narrow through Filterable.
 * books is what the list displays and changes with each filter result. allBooks keeps the list
 * given at construction as the source every search starts from. A row click goes through
 * ItemClickListener kind 0, which passes the book and the current books to callback.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemBookBinding as BookItemBinding
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.alexanderfleming.R
import java.util.Locale

class LibraryBooksAdapter(
    list: List<LibraryPublishesView>,
    val callback: (book: LibraryPublishesView, books: List<LibraryPublishesView>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var books: List<LibraryPublishesView> = list
    private val allBooks: List<LibraryPublishesView> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BookItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_book, parent, false
        )!!
        return BookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookViewHolder).bind(books[position])
    }

    override fun getItemCount(): Int {
        return books.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class BookViewHolder(private val itemBinding: BookItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: LibraryPublishesView) = with(itemBinding){
            setVariable(29, model)
            executePendingBindings()
            root.setOnClickListener(ItemClickListener(this@LibraryBooksAdapter, 0, model))
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread and then runs publishResults on the main thread.
             * An empty or null query restores the full list.
             */
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (sequence.isNullOrEmpty()) {
                    filterResults.count = allBooks.size
                    filterResults.values = allBooks
                } else {
                    val queryString = sequence.toString().lowercase(Locale.getDefault())
                    val filteredList = mutableListOf<LibraryPublishesView>()
                    allBooks.forEach { book ->
                        if (book.title?.lowercase(Locale.getDefault())?.contains(queryString) == true) {
                            filteredList.add(book)
                        }
                    }
                    filterResults.count = filteredList.size
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults?) {
                books = filterResults?.values as MutableList<LibraryPublishesView>
                // notifyDataSetChanged redraws every row because the new list may differ at any
                // position.
                notifyDataSetChanged()
            }
        }
    }
}
