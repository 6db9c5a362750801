/*
 * Binds a post row with files: beyond the title, date and setItem of PublishItemBinding, it looks
 * up the attach and action buttons, the attachList RecyclerView and the layoutNotice view.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_release_attach: a post with files, and the notice shown while one is fetched. */
public class ItemPublishReleaseAttachBinding extends PublishItemBinding {
    public final View attachButton;
    public final View actionButton;
    public final RecyclerView attachList;
    public final View layoutNotice;

    public ItemPublishReleaseAttachBinding(DataBindingComponent component, View root) {
        super(component, root);
        attachButton = root.findViewById(R.id.attachButton);
        actionButton = root.findViewById(R.id.actionButton);
        attachList = root.findViewById(R.id.attachList);
        layoutNotice = root.findViewById(R.id.layoutNotice);
    }

    /**
     * The binding DataBindingUtil builds for item_publish_release_attach is cast to this return
     * type, so a layout bound to another class throws ClassCastException here.
     */
    public static ItemPublishReleaseAttachBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_release_attach, parent, attach);
    }
}
