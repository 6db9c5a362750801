/*
 * Holds the views of a course card, all looked up once by id: the teacher, course and level texts,
 * the teacher image and colorBar, a plain View. This class sets none of them, so callers fill in
 * the text, image and colour.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_teacher_course: a course card with its teacher. */
public class ItemTeacherCourseBinding extends BaseBinding {
    public final TextView teacherName, courseName, levelText;
    public final ImageView teacherImage;
    public final View colorBar;

    public ItemTeacherCourseBinding(DataBindingComponent component, View root) {
        super(component, root);
        teacherName = root.findViewById(R.id.teacherName);
        courseName = root.findViewById(R.id.courseName);
        levelText = root.findViewById(R.id.levelText);
        teacherImage = root.findViewById(R.id.teacherImage);
        colorBar = root.findViewById(R.id.colorBar);
    }
}
