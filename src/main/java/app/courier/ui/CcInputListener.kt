/*
 * Turns text typed into the cc field into a chip and a contact when the keyboard's done action
 * fires. The fragment owns the binding, the chip layout and the ccContacts list that this listener
 * appends to.
 */
package app.courier.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class CcInputListener(
    private val fragment: ComposeReplyFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Empty input adds nothing, but the action is still
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The cast expects the compose-reply binding. Any other binding type throws
            // ClassCastException here.
            val binding = fragment.viewDataBinding as ComposeReplyBinding
            val input = binding.etCc.text.toString()
            if (input.isNotEmpty()) {
                fragment.addChip(input, binding.flexCc)
                fragment.ccContacts.add(CourierContactsView(input, input, "", ""))
                // Clearing the field lets the next done action start a new entry instead of adding
                // the same text again.
                binding.etCc.setText("")
            }
            return true
        }
        return false
    }
}
