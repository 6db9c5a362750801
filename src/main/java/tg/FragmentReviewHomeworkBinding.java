/*
 * Shows a delivered homework answer. The constructor finds the title, answer text, web view,
 * attachment list, buttons and image-preview overlay, and gives the list a vertical layout.
 * setVariable attaches the view model's attachment adapter and keeps the answer text in step with
 * the model's live answer.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.ReviewHomeworkViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_review_homework: the delivered answer, its files and the preview overlay. */
public class FragmentReviewHomeworkBinding extends BaseBinding {
    public final TextView exerciseTitle, answerText;
    public final WebView webView;
    public final RecyclerView rvAttachments;
    public final View btnEdit, btnTeacherAnswer, previewBackground, previewLayout, btnClosePreview;
    public final ImageView previewImage;

    public FragmentReviewHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
        exerciseTitle = root.findViewById(R.id.exerciseTitle);
        answerText = root.findViewById(R.id.answerText);
        webView = root.findViewById(R.id.webView);
        rvAttachments = root.findViewById(R.id.rvAttachments);
        btnEdit = root.findViewById(R.id.btnEdit);
        btnTeacherAnswer = root.findViewById(R.id.btnTeacherAnswer);
        previewBackground = root.findViewById(R.id.previewBackground);
        previewLayout = root.findViewById(R.id.previewLayout);
        btnClosePreview = root.findViewById(R.id.btnClosePreview);
        previewImage = root.findViewById(R.id.previewImage);
        // A RecyclerView lays out nothing without a layout manager, so one is set here before any
        // adapter arrives through setVariable. LinearLayoutManager built from a context alone
        // stacks items vertically.
        rvAttachments.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked: a value of this view model type is accepted under any
        // id. Any other value, null included, returns false and leaves the views untouched.
        if (!(value instanceof ReviewHomeworkViewModel)) return false;
        ReviewHomeworkViewModel viewModel = (ReviewHomeworkViewModel) value;
        rvAttachments.setAdapter(viewModel.getAttachAdapter());
        // Each posted answer replaces the text with its content. Updates stop once the lifecycle
        // owner is destroyed.
        viewModel.getAnswer().observe(getLifecycleOwner(), answer -> answerText.setText(answer.getContenido()));
        return true;
    }
}
