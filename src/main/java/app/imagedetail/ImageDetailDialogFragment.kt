/*
 * Dialog that shows an image whose URL arrives in the arguments under urlAlbumDialogBundle and is
 * handed to the layout through data binding. Its close button dismisses it, and onStart stretches
 * the window to the full screen.
 */
package app.imagedetail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tg.DialogImageDetailBinding

class ImageDetailDialogFragment : DialogFragment() {

    private lateinit var binding : DialogImageDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // NO_VALUE is 0, an ARGB value with zero alpha, so the window background becomes fully
        // transparent. The !! throws if the fragment has no dialog.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable((NO_VALUE)))

        binding = DialogImageDetailBinding.inflate(inflater, container, false)

        val viewRoot = binding.root
        val url = arguments?.getString("urlAlbumDialogBundle")

        // With no URL argument, binding.url is simply left unset.
        url?.let { nonNullUrl ->
            binding.url = nonNullUrl
        }

        binding.btnClose.setOnClickListener{ dismiss() }
        return viewRoot
    }

    /** Sized here: the dialog's set-up, once it has its content, sizes its window to wrap it. */
    override fun onStart() {
        super.onStart()
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
