/*
 * Exposes the unit picker dialog's RecyclerView and close button, found once by id. No adapter is
 * set here, so whoever inflates the dialog must attach one before the list shows any rows.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_choose_unit. */
public class DialogFragmentChooseUnitBinding extends BaseBinding {
    public final RecyclerView unitsRecycler;
    public final View closeButton;

    public DialogFragmentChooseUnitBinding(DataBindingComponent component, View root) {
        super(component, root);
        unitsRecycler = root.findViewById(R.id.unitsRecycler);
        closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * Returns the binding that DataBindingUtil builds for dialog_fragment_choose_unit, with both
     * views already located by the constructor.
     */
    public static DialogFragmentChooseUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_unit, parent, attach);
    }
}
