/*
 * Connects the second qualification screen to its view model. The constructor finds the action
 * button, notes web view and list. setVariable then gives that list the model's period adapter and
 * refreshes the adapter whenever the model's periods live data changes.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerBindingsKt;
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2ViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_qualification_v2; its view model (variable 86) fills the term strip. */
public class FragmentQualificationV2Binding extends BaseBinding {
    public final View actionButton;
    public final WebView webViewNotes;
    public final RecyclerView recyclerView;

    public FragmentQualificationV2Binding(DataBindingComponent component, View root) {
        super(component, root);
        actionButton = root.findViewById(R.id.actionButton);
        webViewNotes = root.findViewById(R.id.webViewNotes);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false so the caller knows this binding did not take the value. For
        // id 86, a value of another type makes the cast throw ClassCastException.
        if (variableId != 86) return false;
        QualificationV2ViewModel viewModel = (QualificationV2ViewModel) value;
        RecyclerBindingsKt.setupPeriodList(recyclerView, viewModel.getPeriodAdapter());
        // Each posted list is copied into a new ArrayList before going to the adapter, and then
        // every row is redrawn. The observer follows the lifecycle owner, and each call to
        // setVariable registers one more observer.
        viewModel.getPeriodsLiveData().observe(getLifecycleOwner(), periods -> {
            viewModel.getPeriodAdapter().setItems(new ArrayList<>(periods));
            viewModel.getPeriodAdapter().notifyDataSetChanged();
        });
        return true;
    }
}
