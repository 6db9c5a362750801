package app.courier.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

/** Suggests the contacts that match what is typed in a recipient field; none when it is empty. */
open class ContactSearchWatcher(private val fragment: ComposeReplyFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val adapter = fragment.myViewModel.contactsAdapter
        adapter.filter(s?.toString().orEmpty())
        fragment.viewDataBinding.rvContacts.visibility = if (adapter.filtered.isEmpty()) View.GONE else View.VISIBLE
    }
}
