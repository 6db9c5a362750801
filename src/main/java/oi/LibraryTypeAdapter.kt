/*
 * Binds a fixed list of book types to rows inflated with data binding, one row per item; the
 * adapter never changes the list. A click on a bound row passes its type to onClick.
 */
package oi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.LibraryTypeView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemTypeLibraryBinding

/** The library's types of book, in a row; a tap shows that type's books. */
class LibraryTypeAdapter(val items: List<LibraryTypeView>, val onClick: (LibraryTypeView) -> Unit) :
    RecyclerView.Adapter<LibraryTypeAdapter.Holder>() {
    class Holder(val binding: ItemTypeLibraryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_type_library, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        val type = items[position]
        typeName.text = type.name
        /**
         * The listener is set again on every bind, so a recycled row reports the type it currently
         * shows.
         */
        root.setOnClickListener { onClick(type) }
    }

    override fun getItemCount() = items.size
}
