/*
 * Builds a dialog that lists the rubric passed in its arguments, adding one text row per criterion
 * to the layout's row container when the view is created. With no arguments or no list it shows
 * only the close button.
 */
package rubric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import pe.com.priririo.cubicol.model.RubricView
import pe.cubicol.android.alexanderfleming.R
import tg.DialogShowHomeworkCalificationBinding

/** Shows a homework's rubric (RUBRIC_BUNDLE_KEY): each criterion with the level reached and its points. */
class RubricDialogFragment : DialogFragment() {

    lateinit var binding: DialogShowHomeworkCalificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_show_homework_calification, container, false)
        // The list comes back as a Serializable and is cast unchecked; a missing key gives null,
        // which orEmpty turns into no rows.
        @Suppress("UNCHECKED_CAST")
        val rubrics = arguments?.getSerializable("RUBRIC_BUNDLE_KEY") as List<RubricView>?
        rubrics.orEmpty().forEach {
            binding.rubricRows.addView(TextView(requireContext()).apply {
                // Each row reads criterion, level and points, e.g. "Clarity: Good (3)".
                text = "${it.criterion}: ${it.level} (${it.points})"
                setTextColor(resources.getColor(R.color.classroomText, null))
            })
        }
        // Closing only dismisses; nothing is sent back to the caller.
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
