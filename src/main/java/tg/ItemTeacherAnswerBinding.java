/*
 * Holds the three texts of a teacher's answer row (name, date and answer), each looked up once by
 * id in the constructor; filling them is left to callers.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_teacher_answer: a teacher's answer on an exercise. */
public class ItemTeacherAnswerBinding extends BaseBinding {
    public final TextView teacherName;
    public final TextView answerDate;
    public final TextView answerText;

    public ItemTeacherAnswerBinding(DataBindingComponent component, View root) {
        super(component, root);
        teacherName = root.findViewById(R.id.teacherName);
        answerDate = root.findViewById(R.id.answerDate);
        answerText = root.findViewById(R.id.answerText);
    }
}
