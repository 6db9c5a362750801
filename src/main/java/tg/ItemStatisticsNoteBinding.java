/*
 * Adds nothing to NoteRowBinding, whose constructor looks up the name, detail and four note texts.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_statistics_note. */
public class ItemStatisticsNoteBinding extends NoteRowBinding {
    public ItemStatisticsNoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
