/*
 * Exposes the advertising dialog's image view and close button, found once by id. An inflate
 * helper returns this binding for the dialog_fragment_advertising layout.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_advertising. */
public class DialogFragmentAdvertisingBinding extends BaseBinding {
    public final ImageView ivAds;
    public final View btnClose;

    public DialogFragmentAdvertisingBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivAds = root.findViewById(R.id.ivAds);
        btnClose = root.findViewById(R.id.btnClose);
    }

    /**
     * attach says whether the inflated view is added to parent immediately; when attach is false,
     * parent is still used for layout parameters.
     */
    public static DialogFragmentAdvertisingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_advertising, parent, attach);
    }
}
