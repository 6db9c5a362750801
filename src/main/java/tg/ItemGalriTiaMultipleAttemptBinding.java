/*
 * Binds one attempt row: the constructor looks up three text views, and setVariable writes two of
 * them from a GalriTiaAttemptView through formatted string resources.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.GalriTiaAttemptView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_virtual_exam_multiple_attempt: one attempt at an exam. */
public class ItemGalriTiaMultipleAttemptBinding extends BaseBinding {
    public final TextView tvAttempt, tvViewPunt, tvSeePoints;

    public ItemGalriTiaMultipleAttemptBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvAttempt = root.findViewById(R.id.tvAttempt);
        tvViewPunt = root.findViewById(R.id.tvViewPunt);
        tvSeePoints = root.findViewById(R.id.tvSeePoints);
    }

    /** The item variable (65): the attempt shown. */
    @Override public boolean setVariable(int variableId, Object value) {
        // Every call, whatever its id, casts value to GalriTiaAttemptView and returns true, so
        // only that type may be passed here.
        GalriTiaAttemptView attempt = (GalriTiaAttemptView) value;
        // The exams_attempt format takes two arguments, the attempt number and then its date, in
        // that order.
        tvAttempt.setText(getRoot().getContext().getString(R.string.exams_attempt, attempt.getAttempt(), attempt.getDate()));
        tvViewPunt.setText(getRoot().getContext().getString(R.string.exams_points, attempt.getPoints()));
        return true;
    }
}
