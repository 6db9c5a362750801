/*
 * Holds the incidence screen's header buttons, title, pull-to-refresh list and error text. The
 * progress overlay is exposed as a ViewBinding. setVariable takes an IncidenceViewModel under id
 * 26 and connects only its header title to tvHeader. The list, refresh spinner, error text and
 * progress view are left to the calling code.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import pe.cubicol.android.alexanderfleming.R;
import wh.IncidenceViewModel;

/** Binding of layout/fragment_incidence. Its variable (26) is the screen's view model. */
public class FragmentIncidenceBinding extends BaseBinding {
    public final View btnBack;
    public final View btnHome;
    public final TextView tvHeader;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvIncidents;
    public final TextView tvError;
    public final ViewBinding progressLayout;

    public FragmentIncidenceBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnHome = root.findViewById(R.id.btnHome);
        tvHeader = root.findViewById(R.id.tvHeader);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvIncidents = root.findViewById(R.id.rvIncidents);
        tvError = root.findViewById(R.id.tvError);
        // The view goes into a local first because the lambda below must capture an effectively
        // final variable.
        View progress = root.findViewById(R.id.progressLayout);
        // ViewBinding declares the single method getRoot, so this lambda is that method and
        // returns the progress view.
        progressLayout = () -> progress;
    }

    /** Shows the view model's header title. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. The value is cast without a check, so id 26 must carry an
        // IncidenceViewModel.
        if (variableId != 26) return false;
        ((IncidenceViewModel) value).getHeaderTitle().observe(getLifecycleOwner(), tvHeader::setText);
        return true;
    }
}
