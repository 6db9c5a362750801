/*
 * Fills the compose-reply screen from a read message. When the fragment's menuOption is 3, every
 * para, cc and cco recipient becomes a chip in its layout and a contact in the matching list, and
 * the message goes into contactSearchLive. In every case the body is then rendered as HTML, and
 * null input does nothing.
 */
package app.courier.ui

import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.com.priririo.cubicol.model.CourierReadView

class CourierReadViewHandler(
    private val fragment: ComposeReplyFragment
) : (CourierReadView?) -> Unit {
    override fun invoke(read: CourierReadView?) {
        read?.let {
            val binding = fragment.viewDataBinding as ComposeReplyBinding
            // For any other menuOption, no chips or contacts are added and only the body is shown.
            if (fragment.menuOption == 3) {
                it.para?.forEach { para ->
                    val usuario = para.usuario ?: ""
                    fragment.addChip(usuario, binding.flexPara)
                    // Contacts are appended, not replaced, so handling the same message twice adds
                    // every recipient twice.
                    fragment.paraContacts.add(
                        CourierContactsView(
                            para.usuario ?: "",
                            para.usuario ?: "",
                            "",
                            ""
                        )
                    )
                }
                it.cc?.forEach { cc ->
                    val usuario = cc.usuario ?: ""
                    fragment.addChip(usuario, binding.flexCc)
                    fragment.ccContacts.add(
                        CourierContactsView(
                            cc.usuario ?: "",
                            cc.usuario ?: "",
                            "",
                            ""
                        )
                    )
                }
                it.cco?.forEach { cco ->
                    val usuario = cco.usuario ?: ""
                    fragment.addChip(usuario, binding.flexCco)
                    fragment.ccoContacts.add(
                        CourierContactsView(
                            cco.usuario ?: "",
                            cco.usuario ?: "",
                            "",
                            ""
                        )
                    )
                }
                // This write happens only under the same menuOption check, after all three
                // recipient loops.
                fragment.myViewModel.contactSearchLive.value = it.message ?: ""
            }
            // If setHtml throws any Exception, the plain messageStr is shown instead, so a body
            // that fails to render still leaves text in tvMessage.
            try {
                binding.tvMessage.setHtml(
                    it.message ?: "",
                    HtmlHttpImageGetter(binding.tvMessage, null, true)
                )
            } catch (e: Exception) {
                binding.tvMessage.text = it.messageStr
            }
        }
    }
}
