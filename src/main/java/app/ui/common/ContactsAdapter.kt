package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemCustomAutocompleteBinding

/**
 * The recipient suggestions: [items] is the whole address book, [filtered] what the typed text
 * matches; a tap on a suggestion calls [onContactClick].
 */
class ContactsAdapter(
    val items: ArrayList<CourierContactsView>,
    private val onContactClick: (CourierContactsView) -> Unit = {}
) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    val filtered: MutableList<CourierContactsView> = ArrayList()

    /** Keeps the contacts whose name or address contains [text]; none when it is blank. */
    fun filter(text: String) {
        filtered.clear()
        if (text.isNotBlank()) {
            filtered.addAll(items.filter { it.name.contains(text, true) || it.user.contains(text, true) })
        }
        refresh()
    }

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = DataBindingUtil.inflate<ItemCustomAutocompleteBinding>(
            LayoutInflater.from(parent.context), R.layout.item_custom_autocomplete, parent, false
        )!!
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = holder.bind(filtered[position])

    override fun getItemCount(): Int = filtered.size

    inner class ContactViewHolder(private val itemBinding: ItemCustomAutocompleteBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(contact: CourierContactsView) = with(itemBinding) {
            tvContactName.text = contact.name
            tvContactUser.text = contact.user
            root.setOnClickListener { onContactClick(contact) }
        }
    }
}
