/*
 * Handles the keyboard's done action for one recipient field of the compose-reply screen, chosen
 * by kind: 0 means para, and any other value means cco. Non-empty text becomes a chip in that
 * field's layout and a contact in the fragment's matching list, and then the field is cleared.
 */
package app.courier.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class RecipientInputListener(
    private val fragment: ComposeReplyFragment,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only 0 is tested, so kind values of 1, 2 or -1 all select the cco field.
        when (kind) {
            0 -> {
                // The typed text becomes a chip and a contact,
                // used as both of its first two fields, and then the field is cleared.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val binding = fragment.viewDataBinding as ComposeReplyBinding
                    val input = binding.etPara.text.toString()
                    if (input.isNotEmpty()) {
                        fragment.addChip(input, binding.flexPara)
                        fragment.paraContacts.add(CourierContactsView(input, input, "", ""))
                        binding.etPara.setText("")
                    }
                    // Returning true consumes the done action even when the text is empty. Other
                    // actions return false and keep their default handling.
                    return true
                }
                return false
            }
            else -> {
                // Same steps as the para branch, but using etCco, flexCco and ccoContacts.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val binding = fragment.viewDataBinding as ComposeReplyBinding
                    val input = binding.etCco.text.toString()
                    if (input.isNotEmpty()) {
                        fragment.addChip(input, binding.flexCco)
                        fragment.ccoContacts.add(CourierContactsView(input, input, "", ""))
                        binding.etCco.setText("")
                    }
                    return true
                }
                return false
            }
        }
    }
}
