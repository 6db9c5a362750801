/*
 * Shows a teacher's review of an answer. The constructor finds the views and gives the attachment
 * list a vertical layout, and setExercise fills the exercise title. setVariable attaches the view
 * model's adapter and observes its publication date and grade.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.ReviewAnswerViewModel;
import pe.com.priririo.cubicol.model.ExerciseView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_review_teacher_answer: the review's date, grade and files; the exercise. */
public class FragmentReviewTeacherAnswerBinding extends BaseBinding {
    public final TextView exerciseTitle, dateText, gradeText;
    public final View btnAddAttachment, btnRubric;
    public final ImageView ivRubric;
    public final WebView webView;
    public final RecyclerView rvAttachments;

    public FragmentReviewTeacherAnswerBinding(DataBindingComponent component, View root) {
        super(component, root);
        exerciseTitle = root.findViewById(R.id.exerciseTitle);
        dateText = root.findViewById(R.id.dateText);
        gradeText = root.findViewById(R.id.gradeText);
        btnAddAttachment = root.findViewById(R.id.btnAddAttachment);
        btnRubric = root.findViewById(R.id.btnRubric);
        ivRubric = root.findViewById(R.id.ivRubric);
        webView = root.findViewById(R.id.webView);
        rvAttachments = root.findViewById(R.id.rvAttachments);
        rvAttachments.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /**
     * A null exercise clears the title to an empty string instead of leaving the previous title in
     * place.
     */
    public void setExercise(ExerciseView exercise) {
        exerciseTitle.setText(exercise == null ? "" : exercise.getTitle());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Matching goes by the value's type, not its variable id. Null or any other type returns
        // false.
        if (!(value instanceof ReviewAnswerViewModel)) return false;
        ReviewAnswerViewModel viewModel = (ReviewAnswerViewModel) value;
        rvAttachments.setAdapter(viewModel.getAdapter());
        // The method reference passes each posted date straight into the date text.
        viewModel.getPublicationDateLive().observe(getLifecycleOwner(), dateText::setText);
        // An empty grade blanks the label; any other grade gets a prefix, so "18" shows as "Nota:
        // 18".
        viewModel.getGrade().observe(getLifecycleOwner(), grade -> gradeText.setText(grade.isEmpty() ? "" : "Nota: " + grade));
        return true;
    }
}
