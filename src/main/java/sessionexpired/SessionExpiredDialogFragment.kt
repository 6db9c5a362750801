/*
 * Shows the expired-session dialog; its accept button runs the callback given at construction and
 * then closes the dialog.
 */
package sessionexpired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tg.DialogFragmentSessionExpiredBinding

/** Tells the user the session expired; the button runs [action] (validate again) and closes. */
class SessionExpiredDialogFragment(private val action: () -> Unit = {}) : DialogFragment() {
    private lateinit var binding: DialogFragmentSessionExpiredBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentSessionExpiredBinding.inflate(inflater, container, false)
        // The action runs first, then the dialog closes; with the default empty action the button
        // only closes it.
        binding.btnAccept.setOnClickListener {
            action()
            dismiss()
        }
        return binding.root
    }
}
