/*
 * Binds a post row that plays a video: on top of the title, date and setItem from
 * PublishItemBinding, it looks up the VideoView, a play button, the player controls view and a
 * duration text.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_release_video: a post with a video played in the row. */
public class ItemPublishReleaseVideoBinding extends PublishItemBinding {
    /**
     * These four views are only found here; setItem does not touch them, so callers must start
     * playback and fill durationText themselves.
     */
    public final VideoView videoView;
    public final View playButton;
    public final View playerControls;
    public final TextView durationText;

    public ItemPublishReleaseVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        videoView = root.findViewById(R.id.videoView);
        playButton = root.findViewById(R.id.playButton);
        playerControls = root.findViewById(R.id.playerControls);
        durationText = root.findViewById(R.id.durationText);
    }

    public static ItemPublishReleaseVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_release_video, parent, attach);
    }
}
