/*
 * Reacts to focus changes on three compose-reply inputs chosen by option: the extra-text field,
 * the To (para) list and the BCC (cco) list. On focus loss it compares the field's current value
 * with the fragment's last saved snapshot. Only if they differ does it call saveMessage(false) and
 * then replace the snapshot, so a later blur with no edits saves nothing. For the two lists,
 * gaining focus sets the fragment's three focus flags so that only that list's flag is true.
 */
package app.courier.ui

import android.view.View
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class ComposeReplyFocusChangeListener(
    private val fragment: ComposeReplyFragment,
    private val option:Int
):View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, focusChanged: Boolean) {
        // 0: extra text field, 1: To field, otherwise: BCC field
        when(option){
            0 -> {
                if(focusChanged){
                    println("#### focus edittext")

                }else{
                    println("#### focus lost edittext")
                    // The cast assumes the fragment's binding is the compose-reply layout; any
                    // other binding throws ClassCastException.
                    val binding = fragment.viewDataBinding as ComposeReplyBinding
                    val text = binding.etExtraText.text.toString()
                    // Plain text is compared with case, so a case-only edit is saved too.
                    if(fragment.extraText.equals(text)){
                        println("### contenido es igual")
                    }else{
                        println("### hacer update service")
                        fragment.saveMessage(false)
                        fragment.extraText = text
                    }
                }

            }

            1 -> {
                // Reads focus from the view itself rather than the callback flag, and v must be
                // non-null or this throws.
                if(v!!.isFocused){
                    fragment.isParaFocused = true
                    fragment.isCcFocused = false
                    fragment.isCcoFocused = false
                }else{
                    println("#### FOCUS LOST TXT PARA")
                    val contacts:ArrayList<CourierContactsView> = fragment.paraContacts
                    val recipients = fragment.paraRecipients
                    // Compares element by element with equals and in order, so the same contacts
                    // reordered count as a change and trigger a save.
                    if(contacts.toTypedArray().contentEquals(recipients.toTypedArray())){
                        println("#### LA LISTA PARA ES IGUAL")
                    }else{
                        println("#### LA LISTA PARA NO ES IGUAL val = ${fragment.ccoContacts.toString()} - tosend = ${fragment.ccContacts}")
                        fragment.saveMessage(false)
                        // Stores a fresh list copy so later edits to paraContacts don't change the
                        // snapshot with them.
                        fragment.paraRecipients = ArrayList(contacts)
                    }

                }
            }

            else -> {
                if(v!!.isFocused){
                    fragment.isParaFocused = false
                    fragment.isCcFocused = false
                    fragment.isCcoFocused = true
                }else{
                    println("#### FOCUS LOST TXT CCO")
                    val contacts:ArrayList<CourierContactsView> = fragment.ccoContacts
                    val recipients = fragment.ccoRecipients
                    if(contacts.toTypedArray().contentEquals(recipients.toTypedArray())){
                        println("#### LA LISTA cco ES IGUAL")
                    }else{
                        println("#### LA LISTA cco NO ES IGUAL")
                        fragment.saveMessage(false)
                        fragment.ccoRecipients = ArrayList(contacts)
                    }
                }
            }
        }


    }
}
