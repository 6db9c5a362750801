/*
 * Binds a YouTube post row: PublishItemBinding supplies the title, date and setItem, and this
 * class holds the YouTubePlayerView from the android-youtube-player library, found once by id.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_video: a YouTube post. */
public class ItemPublishVideoBinding extends PublishItemBinding {
    public final YouTubePlayerView youTubePlayerView;

    public ItemPublishVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        youTubePlayerView = root.findViewById(R.id.youTubePlayerView);
    }

    /**
     * Shortcut with no parent and attach false: the root comes back detached, and because there is
     * no parent, its layout_ attributes are ignored.
     */
    public static ItemPublishVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPublishVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_video, parent, attach);
    }
}
