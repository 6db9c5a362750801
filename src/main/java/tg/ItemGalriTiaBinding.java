/*
 * Binds one exam row: the constructor looks up three text views and the attempts list once, and
 * setVariable fills the texts from a GalriTiaView, putting the end date into a formatted string
 * resource.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.com.priririo.cubicol.model.GalriTiaView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_virtual_exam: an exam and its attempts. */
public class ItemGalriTiaBinding extends BaseBinding {
    public final TextView tvTitle, tvCourse, tvEndDate;
    public final RecyclerView rvAttempts;

    public ItemGalriTiaBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvCourse = root.findViewById(R.id.tvCourse);
        tvEndDate = root.findViewById(R.id.tvEndDate);
        rvAttempts = root.findViewById(R.id.rvAttempts);
    }

    /** The item variable: the exam shown. */
    @Override public boolean setVariable(int variableId, Object value) {
        // Every call, whatever its variableId, casts value to GalriTiaView and returns true, so
        // only that type may be passed here or the cast throws ClassCastException.
        GalriTiaView exam = (GalriTiaView) value;
        tvTitle.setText(exam.getTitle());
        tvCourse.setText(exam.getCourse());
        tvEndDate.setText(getRoot().getContext().getString(R.string.exams_end_date, exam.getEndDate()));
        return true;
    }
}
