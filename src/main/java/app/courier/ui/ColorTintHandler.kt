/*
 * Tints the compose-reply header background with a color string and does nothing when the value is
 * null.
 */
package app.courier.ui

import android.graphics.Color
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

class ColorTintHandler(
    private val fragment: ComposeReplyFragment
) : (String?) -> Unit {

    override fun invoke(color: String?) {
        color?.let {
            val binding = fragment.viewDataBinding as ComposeReplyBinding
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            binding.viewHeader.background.setTint(Color.parseColor(it))
        }
    }
}
