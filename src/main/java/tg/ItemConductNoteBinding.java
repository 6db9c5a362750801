/*
 * Adds no views or behaviour of its own beyond those of NoteRowBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_conduct_note. */
public class ItemConductNoteBinding extends NoteRowBinding {
    public ItemConductNoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
