/*
 * Binds an online class post row: the title, date and setItem come from PublishItemBinding, and
 * this class adds the join and link buttons, typed as View so callers can attach click listeners.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_online_class: an online class, with its join and link buttons. */
public class ItemPublishOnlineClassBinding extends PublishItemBinding {
    public final View joinButton;
    public final View linkButton;

    public ItemPublishOnlineClassBinding(DataBindingComponent component, View root) {
        super(component, root);
        joinButton = root.findViewById(R.id.joinButton);
        linkButton = root.findViewById(R.id.linkButton);
    }

    /**
     * With attach false the root is returned unattached, and parent only supplies layout params
     * for it.
     */
    public static ItemPublishOnlineClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_online_class, parent, attach);
    }
}
