/*
 * Shows one image full screen. After inflate, setUrl remembers the URL and has Glide load it into
 * the image view, and getUrl hands the remembered URL back. The close button is left to the
 * caller.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_image_detail: an image full screen. */
public class DialogImageDetailBinding extends BaseBinding {
    public final ImageView image;
    public final View btnClose;
    /**
     * Holds the last URL passed to setUrl; it is null until the first call.
     */
    private String url;

    public DialogImageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogImageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_image_detail, parent, attach);
    }

    public String getUrl() {
        return url;
    }

    /** Loads the image at [url]. */
    public void setUrl(String url) {
        this.url = url;
        // The field is set before the load starts, so getUrl already returns the new URL while
        // Glide is still fetching it.
        Glide.with(image).load(url).into(image);
    }
}
