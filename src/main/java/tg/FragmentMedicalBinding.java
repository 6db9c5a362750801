/*
 * Holds the medical screen's two buttons, school name, pull-to-refresh list and message text, each
 * looked up once from the root. No data is bound here, so callers set the adapter, refresh state
 * and message.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_medical. */
public class FragmentMedicalBinding extends BaseBinding {
    public final View primaryButton;
    public final View secondaryButton;
    public final TextView tvSchoolName;
    /**
     * This field only holds the widget; no refresh listener is attached by this binding.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvMedical;
    public final TextView tvMessage;

    public FragmentMedicalBinding(DataBindingComponent component, View root) {
        super(component, root);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        tvSchoolName = root.findViewById(R.id.tvSchoolName);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvMedical = root.findViewById(R.id.rvMedical);
        tvMessage = root.findViewById(R.id.tvMessage);
    }
}
