/*
 * Holds the homework-answer screen's action buttons, gallery options, answer input, exercise
 * title, date and attachment list. setExercise fills the title directly. setVariable, given a
 * MakeHomeworkViewModel under any id, attaches the attachment adapter and keeps the date and
 * answer text in step with the model's LiveData. The constructor sets the attachment list's layout
 * manager before any adapter is attached.
 */
package tg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.homework.MakeHomeworkViewModel;
import pe.com.priririo.cubicol.model.ExerciseView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_make_homework: the view model's date, text and files; the exercise. */
public class FragmentMakeHomeworkBinding extends BaseBinding {
    public final View btnAttachFile, btnWrite, btnGallery, btnAudio, btnCamera, btnBack, btnGalleryImage, btnVideo, btnSend;
    public final View galleryOptionsLayout;
    public final EditText answerInput;
    public final TextView exerciseTitle, dateText;
    public final RecyclerView attachList;

    public FragmentMakeHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnAttachFile = root.findViewById(R.id.btnAttachFile);
        btnWrite = root.findViewById(R.id.btnWrite);
        btnGallery = root.findViewById(R.id.btnGallery);
        btnAudio = root.findViewById(R.id.btnAudio);
        btnCamera = root.findViewById(R.id.btnCamera);
        btnBack = root.findViewById(R.id.btnBack);
        btnGalleryImage = root.findViewById(R.id.btnGalleryImage);
        btnVideo = root.findViewById(R.id.btnVideo);
        btnSend = root.findViewById(R.id.btnSend);
        galleryOptionsLayout = root.findViewById(R.id.galleryOptionsLayout);
        answerInput = root.findViewById(R.id.answerInput);
        exerciseTitle = root.findViewById(R.id.exerciseTitle);
        dateText = root.findViewById(R.id.dateText);
        attachList = root.findViewById(R.id.attachList);
        attachList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /**
     * A null exercise blanks the title instead of keeping the previous one.
     */
    public void setExercise(ExerciseView exercise) {
        exerciseTitle.setText(exercise == null ? "" : exercise.getTitle());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored; only the value's type is checked.
        if (!(value instanceof MakeHomeworkViewModel)) return false;
        MakeHomeworkViewModel viewModel = (MakeHomeworkViewModel) value;
        attachList.setAdapter(viewModel.getAttachAdapter());
        viewModel.getDate().observe(getLifecycleOwner(), dateText::setText);
        // Each emission of getStringContent overwrites the EditText's text, including anything
        // typed since the last emission. Nothing here writes the input back to the model.
        viewModel.getStringContent().observe(getLifecycleOwner(), answerInput::setText);
        return true;
    }
}
