/*
 * Holds the exercise-detail screen's title, deadline, web content, video container, comment box
 * and buttons, looked up once from the root. It binds only the three lists to a model. The
 * constructor gives each list a vertical layout manager before any adapter arrives. setVariable
 * then attaches the files, teacher-answer and forum adapters from an ExerciseDetailViewModel. The
 * title, time left, web view, video, comment input and buttons are not filled by this binding, so
 * the screen's own code must set them.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_exercise_detail: statement, video, deadline, files, teacher's answers, forum, answer button. */
public class FragmentExerciseDetailBinding extends BaseBinding {
    public final TextView exerciseTitle, timeLeft;
    public final WebView webView;
    public final RecyclerView rvFiles, rvAnswers, rvComments;
    public final View btnBack, forumLayout, btnComment, btnAnswer;
    public final FrameLayout videoContainer;
    public final EditText commentInput;

    public FragmentExerciseDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        exerciseTitle = root.findViewById(R.id.exerciseTitle);
        timeLeft = root.findViewById(R.id.timeLeft);
        webView = root.findViewById(R.id.webView);
        rvFiles = root.findViewById(R.id.rvFiles);
        rvAnswers = root.findViewById(R.id.rvAnswers);
        rvComments = root.findViewById(R.id.rvComments);
        btnBack = root.findViewById(R.id.btnBack);
        forumLayout = root.findViewById(R.id.forumLayout);
        btnComment = root.findViewById(R.id.btnComment);
        btnAnswer = root.findViewById(R.id.btnAnswer);
        commentInput = root.findViewById(R.id.commentInput);
        videoContainer = root.findViewById(R.id.videoContainer);
        rvFiles.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvAnswers.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvComments.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted as long as the value is an ExerciseDetailViewModel. Any
        // other value returns false and leaves the lists unchanged.
        if (!(value instanceof ExerciseDetailViewModel)) return false;
        ExerciseDetailViewModel viewModel = (ExerciseDetailViewModel) value;
        // The adapters are taken as the model holds them. Later changes to their data show up
        // through the adapters themselves, without another setVariable call.
        rvFiles.setAdapter(viewModel.getFilesAdapter());
        rvAnswers.setAdapter(viewModel.getAnswerAdapter());
        rvComments.setAdapter(viewModel.getForumAdapter());
        return true;
    }
}
