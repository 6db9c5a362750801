/*
 * Handles the popup menu for one email row, bound to that row's position and email when it is
 * created: it selects the row, marks it unread, or deletes it by queueing a move request and
 * dropping the row locally.
 */
package app.courier.ui

import android.view.MenuItem
import android.widget.PopupMenu
import pe.cubicol.android.alexanderfleming.R
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.model.EmailView

class CourierMenuItemClickListener(private val fragment: CourierFragment, private val position: Int, private val email: EmailView) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_select -> {
                fragment.selectItem(position)
            }
            R.id.item_mark_unread -> {
                fragment.myViewModel.emailAdapter.emails[position].setRead(null)
                fragment.myViewModel.emailAdapter.notifyDataSetChanged()
            }
            R.id.item_delete -> {
                val message = CourierMoveMessageRequest(email.id?:"")
                // moveRequests is the fragment's own list, so each delete adds to it and the whole
                // accumulated list is sent, not only this message.
                val list = fragment.moveRequests
                list.add(message)
                fragment.myViewModel.moveMessages(email.label?: "", list)
                val state = fragment.myViewModel.emailAdapter
                    state.emails.removeAt(position)
                state.selectedPosition = -1
                state.notifyDataSetChanged()
            }
        }
        // Returning true marks every menu click as handled, even an unknown item.
        return true
    }
}
