/*
 * Dialog announcing a new app version. onCreateView only inflates the layout. onViewCreated then
 * reads the NewVersionView passed under NEW_VERSION_BUNDLE to set the message, keep the link in
 * url and tint the update button. Finally it attaches the update click listener.
 */
package app.newversion

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.common.ActionClickListener
import tg.DialogNewAppBinding
import pe.com.priririo.cubicol.model.NewVersionView

class NewVersionDialogFragment : DialogFragment() {

    private lateinit var binding: DialogNewAppBinding
    var url = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogNewAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.get("NEW_VERSION_BUNDLE") as NewVersionView?)?.let { newVersion ->
            binding.tvMessage.text = newVersion.msg
            url = newVersion.url
            // Color.parseColor throws IllegalArgumentException if pBG is not a recognised colour
            // string such as "#RRGGBB".
            binding.btnUpdate.background.setTint(Color.parseColor(newVersion.pBG))
        }
        // Pressing update opens the store at the server's link.
        binding.btnUpdate.setOnClickListener(ActionClickListener(8, this))
    }

    companion object {
        const val NO_VALUE = 0
    }
}
