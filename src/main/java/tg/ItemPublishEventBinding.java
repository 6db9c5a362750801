/*
 * Binds an event post row: PublishItemBinding supplies the title and date texts and setItem, and
 * this class adds attachList, the RecyclerView for the event's attachments.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_event: an event, with its attachments. */
public class ItemPublishEventBinding extends PublishItemBinding {
    public final RecyclerView attachList;

    public ItemPublishEventBinding(DataBindingComponent component, View root) {
        super(component, root);
        attachList = root.findViewById(R.id.attachList);
    }

    /**
     * The generic result of DataBindingUtil.inflate is cast to this type on return; attach true
     * also adds the root to parent at once.
     */
    public static ItemPublishEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_event, parent, attach);
    }
}
