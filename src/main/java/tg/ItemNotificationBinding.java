/*
 * Wraps the root view of a notification row; it looks up no views of its own.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_notification. */
public class ItemNotificationBinding extends BaseBinding {
    public ItemNotificationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
