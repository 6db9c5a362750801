/*
 * Handles focus changes for three inputs chosen by option: the compose message field, the compose
 * CC list and the library search view. The option must match the fragment's real type, since each
 * branch casts it. The compose branches compare the current value with the fragment's saved
 * snapshot on focus loss and, when they differ, call saveMessage(false) before updating the
 * snapshot. The library branch toggles the search hint and collapses an empty search view.
 */
package app.courier.ui

import android.text.Html
import android.text.SpannedString
import android.view.View
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import tg.FragmentLibraryBinding2 as FragmentLibraryBinding
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class FragmentFocusChangeListener(
    private val fragment: BaseFragment<*, *>,
    private val option:Int
):View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, isFocused: Boolean) {

        // 0: message field, 1: CC field, otherwise: library search view
        when(option){
            0 -> {
                val composeFragment = fragment as ComposeReplyFragment
                val binding = composeFragment.viewDataBinding as ComposeReplyBinding
                if(isFocused){
                    println("#### focus edittext")
                    val charLen = binding.etMessage.text.length
                    // An empty field gets a single space on focus, so a text length of 0 becomes
                    // 1.
                    if(charLen == 0){
                        binding.etMessage.setText(" ")
                    }
                }else{
                    println("#### focus lost edittext")
                    // The styled text is turned into HTML, so messageText holds HTML and edits
                    // that only change styling also count as changes.
                    val spanned = SpannedString.valueOf(binding.etMessage.text)
                    val text = Html.toHtml(spanned)


                    // Compared with case, so an edit that only changes letter case is saved too.
                    if(composeFragment.messageText.equals(text)){
                        println("### contenido es igual")
                    }else{
                        println("### hacer update service")
                        composeFragment.saveMessage(false)
                        composeFragment.messageText = text
                    }
                }

            }

            1 -> {
                val composeFragment = fragment as ComposeReplyFragment
                // view must be non-null here; focus state is read from the view itself.
                if(view!!.isFocused){
                    composeFragment.isParaFocused = false
                    composeFragment.isCcFocused = true
                    composeFragment.isCcoFocused = false
                }else{
                    println("#### FOCUS LOST TXT CC")
                    val contacts:ArrayList<CourierContactsView> = composeFragment.ccContacts
                    val recipients = composeFragment.ccRecipients
                    // Order matters: [a, b] against [b, a] counts as a change and causes a save.
                    if(contacts.toTypedArray().contentEquals(recipients.toTypedArray())){
                        println("#### LA LISTA cc ES IGUAL")
                    }else{
                        println("#### LA LISTA cc NO ES IGUAL")
                        composeFragment.saveMessage(false)
                        // A new list copy, so later edits to ccContacts leave the snapshot intact.
                        composeFragment.ccRecipients = ArrayList(contacts)
                    }

                }
            }

            else -> {
                val libFragment = fragment as LibraryFragment
                val binding = libFragment.viewDataBinding as FragmentLibraryBinding
                if(isFocused){
                    binding.searchHint.visibility = View.GONE
                }else{
                    // The hint returns only when nothing is typed, so a blurred search keeps
                    // showing its query.
                    if(binding.searchView.query.isEmpty()){
                        (libFragment.viewDataBinding as FragmentLibraryBinding).searchHint.visibility = View.VISIBLE
                    }
                    // An expanded search view is collapsed on blur only when its query is empty.
                    if(!(libFragment.viewDataBinding as FragmentLibraryBinding).searchView.isIconified){
                        if((libFragment.viewDataBinding as FragmentLibraryBinding).searchView.query.isEmpty()){
                            (libFragment.viewDataBinding as FragmentLibraryBinding).searchView.setIconified(true)
                        }
                    }
                }
            }
        }
    }
}
