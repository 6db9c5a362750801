/*
 * Binds a text post row: PublishItemBinding fills its title and date through setItem, and this
 * class adds only attachButton, a plain View for a click listener.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_release: a post of text, with its attachments button. */
public class ItemPublishReleaseBinding extends PublishItemBinding {
    public final View attachButton;

    public ItemPublishReleaseBinding(DataBindingComponent component, View root) {
        super(component, root);
        attachButton = root.findViewById(R.id.attachButton);
    }

    /**
     * Inflates item_publish_release; with attach true the root is also added to parent.
     */
    public static ItemPublishReleaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_release, parent, attach);
    }
}
