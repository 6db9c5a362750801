/*
 * Exposes the rubric rows container and close button of the show_homework_calification dialog,
 * found once by id. Nothing here builds the rows, so the caller adds one child view per rubric
 * row.
 */
package tg;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_show_homework_calification: the rubric's rows and the close button. */
public class DialogShowHomeworkCalificationBinding extends BaseBinding {
    public final LinearLayout rubricRows;
    public final View closeButton;

    public DialogShowHomeworkCalificationBinding(DataBindingComponent component, View root) {
        super(component, root);
        rubricRows = root.findViewById(R.id.rubricRows);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
