package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_classroom_record. */
public class ItemClassroomRecordBinding extends BaseBinding {
    public ItemClassroomRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
