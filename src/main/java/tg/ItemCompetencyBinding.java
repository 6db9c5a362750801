/*
 * Adds no views or behaviour of its own beyond those of NoteRowBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_competency. */
public class ItemCompetencyBinding extends NoteRowBinding {
    public ItemCompetencyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
