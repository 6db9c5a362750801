/*
 * Replaces the contents of the view model's contacts adapter with a new list, filling both the
 * full and the filtered lists. A null list leaves the adapter unchanged.
 */
package app.courier.ui

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class ContactsListHandler(
    private val fragment: ComposeReplyFragment
) : (List<CourierContactsView>?) -> Unit {
    override fun invoke(contacts: List<CourierContactsView>?) {
        contacts?.let {
            val viewModel = fragment.myViewModel
            // Both lists are cleared before being refilled, so no old contacts remain.
            viewModel.contactsAdapter.items.clear()
            viewModel.contactsAdapter.filtered.clear()
            viewModel.contactsAdapter.items.addAll(it)
            viewModel.contactsAdapter.filtered.addAll(it)
            viewModel.contactsAdapter.refresh()
        }
    }
}
