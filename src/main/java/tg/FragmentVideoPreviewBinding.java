/*
 * Holds the full-screen preview's VideoView and back control, both found by id when the binding is
 * built. Playback is not started here.
 */
package tg;

import android.view.View;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_video_preview: a video full screen. */
public class FragmentVideoPreviewBinding extends BaseBinding {
    public final VideoView videoView;
    public final View btnBack;

    public FragmentVideoPreviewBinding(DataBindingComponent component, View root) {
        super(component, root);
        videoView = root.findViewById(R.id.videoView);
        btnBack = root.findViewById(R.id.btnBack);
    }
}
