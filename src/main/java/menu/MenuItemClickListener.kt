/*
 * Handles a popup menu's choice by kind. For kind 1 it opens the reply compose in reply or forward
 * mode.
 */
package menu

import android.view.MenuItem
import android.widget.PopupMenu
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.cubicol.android.alexanderfleming.R

/** A popup menu's choice; [kind] 1: the read screen's reply menu (reply or forward). */
class MenuItemClickListener(private val owner: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            1 -> {
                // Kind 1 needs owner to be a CourierReadFragment, or the cast throws.
                val fragment = owner as CourierReadFragment
                when (item.itemId) {
                    R.id.item_reply -> fragment.openReplyCompose("responder")
                    R.id.item_forward -> fragment.openReplyCompose("reenviar")
                }
            }
        }
        // Every item counts as handled, including unknown kinds and ids.
        return true
    }
}
