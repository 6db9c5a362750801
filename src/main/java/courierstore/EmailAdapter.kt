/*
 * Binds the open folder's messages to rows. The caller fills emails and assigns onOpen and onMenu.
 * Bold sender and subject mark unread messages, and an activated row marks a selected one.
 */
package courierstore

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemEmailBinding

/**
 * The messages of the open folder. A tap opens a message ([onOpen]); its menu button shows the
 * message's popup ([onMenu] with the button, the row and the message). Unread rows are bold; the
 * selected ones are marked.
 */
class EmailAdapter : RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {
    val emails: MutableList<EmailView> = ArrayList()
    var selectedPosition = -1
    /**
     * Both callbacks start as no-ops, so taps before the screen assigns handlers do nothing.
     */
    var onOpen: (EmailView) -> Unit = {}
    var onMenu: (View, Int, EmailView) -> Unit = { _, _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val binding = DataBindingUtil.inflate<ItemEmailBinding>(
            LayoutInflater.from(parent.context), R.layout.item_email, parent, false
        )!!
        return EmailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) = holder.bind(emails[position])

    override fun getItemCount(): Int = emails.size

    inner class EmailViewHolder(private val itemBinding: ItemEmailBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(email: EmailView) = with(itemBinding) {
            tvInitials.text = email.initials
            tvFrom.text = email.from
            tvSubject.text = email.subject
            tvPreview.text = email.preview
            tvDate.text = email.date
            // attach holds a count as text; the clip shows only when it parses above 0, so null,
            // "0" or non-numeric text hide it.
            ivAttach.visibility = if ((email.attach?.toIntOrNull() ?: 0) > 0) View.VISIBLE else View.GONE
            val style = if (email.isRead()) Typeface.NORMAL else Typeface.BOLD
            tvFrom.setTypeface(null, style)
            tvSubject.setTypeface(null, style)
            root.isActivated = email.isSelected
            // Opening passes the message bound now, not one looked up by position.
            root.setOnClickListener { onOpen(email) }
            // bindingAdapterPosition is read at tap time, giving the row's current index, or -1
            // once the row has left the adapter.
            btnMenu.setOnClickListener { onMenu(it, bindingAdapterPosition, email) }
        }
    }
}
