/*
 * Binds a class recording row. setVariable sets the record's title, while the second text is only
 * looked up.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.ClassroomRecordView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_classroom_record: a class recording with its "see" button (variable 35: the record). */
public class ItemClassroomRecordBinding extends BaseBinding {
    public final TextView recordTitle, tvViewPres;

    public ItemClassroomRecordBinding(DataBindingComponent component, View root) {
        super(component, root);
        recordTitle = root.findViewById(R.id.recordTitle);
        tvViewPres = root.findViewById(R.id.tvViewPres);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Matching goes by the value's type only, so a ClassroomRecordView under any variable id
        // sets the title. Other values, null included, return false.
        if (!(value instanceof ClassroomRecordView)) return false;
        recordTitle.setText(((ClassroomRecordView) value).getTitle());
        return true;
    }
}
