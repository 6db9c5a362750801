/*
 * Exposes the summary_qual dialog's course name, period and note labels, a LinearLayout named
 * competencyList and a close button, each found once by id. Nothing is filled in here: the caller
 * sets the texts and adds child rows to competencyList.
 */
package tg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_summary_qual. */
public class DialogFragmentSummaryQualBinding extends BaseBinding {
    public final TextView tvCourseName, tvPeriod, tvNote;
    public final LinearLayout competencyList;
    public final View closeButton;

    public DialogFragmentSummaryQualBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvCourseName = root.findViewById(R.id.tvCourseName);
        tvPeriod = root.findViewById(R.id.tvPeriod);
        tvNote = root.findViewById(R.id.tvNote);
        competencyList = root.findViewById(R.id.competencyList);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
