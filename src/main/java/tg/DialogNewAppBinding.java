/*
 * Exposes the new-app dialog's message label and update button, found once by id, plus an inflate
 * helper for dialog_new_app.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_new_app. */
public class DialogNewAppBinding extends BaseBinding {
    public final TextView tvMessage;
    public final View btnUpdate;

    public DialogNewAppBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnUpdate = root.findViewById(R.id.btnUpdate);
    }

    /**
     * With attach true, the inflated view is added to parent immediately; with false, parent only
     * supplies layout parameters.
     */
    public static DialogNewAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_new_app, parent, attach);
    }
}
