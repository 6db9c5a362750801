package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import pe.cubicol.android.alexanderfleming.R
import tg.DialogFragmentConfigNotBinding

/** Asks the user, whose phone shows no notifications, to set them up: opens the notification settings, or not now. */
class ConfigNotyDialogFragment : DialogFragment() {
    private lateinit var binding: DialogFragmentConfigNotBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentConfigNotBinding.inflate(inflater, container, false)
        binding.btnConfig.setOnClickListener {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.configNotFragment)
            dismiss()
        }
        binding.btnLater.setOnClickListener { dismiss() }
        return binding.root
    }
}
