package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_video_preview. */
public class FragmentVideoPreviewBinding extends BaseBinding {
    public FragmentVideoPreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
