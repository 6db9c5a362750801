/*
 * Holds the virtual-exam screen's back and menu buttons and its exam list. The included
 * empty-state layout is wrapped in its own nested binding, and nothing is bound to a model.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_virtual_exam. */
public class FragmentGalriTiaBinding extends BaseBinding {
    public final View btnBack, btnMenu;
    public final RecyclerView rvExams;
    public final LayoutEmptyBinding layoutEmpty;

    public FragmentGalriTiaBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnMenu = root.findViewById(R.id.btnMenu);
        rvExams = root.findViewById(R.id.rvExams);
        // The included view found by R.id.layoutEmpty becomes the root of a separate
        // LayoutEmptyBinding that shares this binding's component.
        layoutEmpty = new LayoutEmptyBinding(component, root.findViewById(R.id.layoutEmpty));
    }
}
