package ah

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pe.cubicol.android.alexanderfleming.R

/** The notice shown the first time the grades screen is shown. */
class AdvisoryDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.grades_advisory_title)
            .setMessage(R.string.grades_advisory)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
