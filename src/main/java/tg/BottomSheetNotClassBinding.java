/*
 * Fills a bottom sheet about a newly posted class activity. Callers inflate it with inflate, then
 * push the teacher's photo, teacher name, course and level through the setters. Each setter writes
 * one view directly and keeps no state. The go and close buttons are exposed for the caller to
 * handle.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/bottom_sheet_not_class: the course and teacher a new activity was posted in. */
public class BottomSheetNotClassBinding extends BaseBinding {
    public final TextView messageText, teacherName, courseName, levelText;
    public final ImageView teacherImage;
    public final View goButton, closeButton;

    public BottomSheetNotClassBinding(DataBindingComponent component, View root) {
        super(component, root);
        messageText = root.findViewById(R.id.messageText);
        teacherName = root.findViewById(R.id.teacherName);
        courseName = root.findViewById(R.id.courseName);
        levelText = root.findViewById(R.id.levelText);
        teacherImage = root.findViewById(R.id.teacherImage);
        goButton = root.findViewById(R.id.goButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * Returns the binding that DataBindingUtil creates for the bottom_sheet_not_class layout;
     * attach decides whether the view is added to parent at once.
     */
    public static BottomSheetNotClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_not_class, parent, attach);
    }

    public void setTeacherImage(String url) {
        // Glide loads the URL off the main thread and shows the ic_classroom_square drawable until
        // the image arrives. A new load into the same view replaces the previous request.
        Glide.with(teacherImage).load(url).placeholder(R.drawable.ic_classroom_square).into(teacherImage);
    }

    public void setTeacherName(String name) {
        teacherName.setText(name);
    }

    public void setCourseName(String name) {
        courseName.setText(name);
    }

    public void setLevelEducation(String level) {
        levelText.setText(level);
    }
}
