package tg;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_exercise_video: an exercise's video file, in the feed's video player row (no title or date). */
public class ItemExerciseVideoBinding extends ItemPublishReleaseVideoBinding {
    public ItemExerciseVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ItemExerciseVideoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_exercise_video, null, false);
    }
}
