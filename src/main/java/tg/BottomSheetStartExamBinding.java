/*
 * Shows the exam a student is about to start in a bottom sheet. setExam copies the exam's title
 * and course and formats its duration and attempt count into localized strings. The start and
 * close buttons are left to the caller.
 */
package tg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.GalriTiaSelectView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/bottom_sheet_start_exam: the exam about to be taken. */
public class BottomSheetStartExamBinding extends BaseBinding {
    public final TextView tvTitle, tvCourse, tvDuration, tvAttempts;
    public final View btnStart, btnClose;

    public BottomSheetStartExamBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvCourse = root.findViewById(R.id.tvCourse);
        tvDuration = root.findViewById(R.id.tvDuration);
        tvAttempts = root.findViewById(R.id.tvAttempts);
        btnStart = root.findViewById(R.id.btnStart);
        btnClose = root.findViewById(R.id.btnClose);
    }

    public void setExam(GalriTiaSelectView exam) {
        // A null exam leaves whatever the views already show.
        if (exam == null) return;
        Context context = getRoot().getContext();
        tvTitle.setText(exam.getTitle());
        tvCourse.setText(exam.getCourse());
        // Duration and attempts go through format resources, so each number is placed inside the
        // exams_duration and exams_attempts text rather than shown alone.
        tvDuration.setText(context.getString(R.string.exams_duration, exam.getDuration()));
        tvAttempts.setText(context.getString(R.string.exams_attempts, exam.getAttempts()));
    }
}
