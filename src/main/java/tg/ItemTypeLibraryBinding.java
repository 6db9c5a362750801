/*
 * Holds the typeName text of a library type row, looked up once by id in the constructor so
 * callers can set it directly.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_type_library. */
public class ItemTypeLibraryBinding extends BaseBinding {
    public final TextView typeName;

    public ItemTypeLibraryBinding(DataBindingComponent component, View root) {
        super(component, root);
        typeName = root.findViewById(R.id.typeName);
    }
}
