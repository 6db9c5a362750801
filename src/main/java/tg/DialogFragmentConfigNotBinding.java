/*
 * Gives the config_not prompt its two buttons, btnConfig and btnLater, looked up once by id; click
 * handling belongs to the caller.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_config_not: the prompt's two buttons. */
public class DialogFragmentConfigNotBinding extends BaseBinding {
    public final View btnConfig, btnLater;

    public DialogFragmentConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnConfig = root.findViewById(R.id.btnConfig);
        btnLater = root.findViewById(R.id.btnLater);
    }

    /**
     * Inflates dialog_fragment_config_not through DataBindingUtil; with attach true, the view is
     * added to parent at once.
     */
    public static DialogFragmentConfigNotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_config_not, parent, attach);
    }
}
