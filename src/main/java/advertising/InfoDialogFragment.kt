/*
 * Shows a dialog with one picture, loaded by Glide from the URL in the arguments, and a close
 * button handled by an ActionClickListener.
 */
package advertising

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.common.ActionClickListener
import com.bumptech.glide.Glide
import tg.DialogFragmentAdvertisingBinding

/** The school's notice: the picture at ADS_URL_BUNDLE, closed by its button. */
class InfoDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFragmentAdvertisingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentAdvertisingBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was given no arguments; a missing key passes
        // null to Glide.
        Glide.with(this).load(requireArguments().getString("ADS_URL_BUNDLE")).into(binding.ivAds)
        // The close button goes through ActionClickListener with code 3 and this fragment.
        binding.btnClose.setOnClickListener(ActionClickListener(3, this))
        return binding.root
    }
}
