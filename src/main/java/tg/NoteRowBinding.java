package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** The views the grades rows share: a name, one cell per term and the detail shown expanded. */
public abstract class NoteRowBinding extends BaseBinding {
    public final TextView tvName, tvDetail;
    public final TextView[] tvNotes;

    protected NoteRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tvName);
        tvDetail = root.findViewById(R.id.tvDetail);
        tvNotes = new TextView[] {root.findViewById(R.id.tvNote1), root.findViewById(R.id.tvNote2),
                root.findViewById(R.id.tvNote3), root.findViewById(R.id.tvNote4)};
    }
}
