/*
 * Holds the finish screen's delivery-time label, the on-time label and the finish button. It adds
 * a static inflate helper and a setter that turns an on-time flag into one of two fixed Spanish
 * messages.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_finish: the delivery time and whether the answer is in time. */
public class FragmentFinishBinding extends BaseBinding {
    public final TextView tvResponseTime, tvResVigente;
    public final View btnFinish;

    public FragmentFinishBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvResponseTime = root.findViewById(R.id.tvResponseTime);
        tvResVigente = root.findViewById(R.id.tvResVigente);
        btnFinish = root.findViewById(R.id.btnFinish);
    }

    /**
     * DataBindingUtil.inflate infers the returned binding type from this method's return type.
     * With attach true, the inflated root is added to parent at once.
     */
    public static FragmentFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_finish, parent, attach);
    }

    public void setResVigente(Boolean inTime) {
        // Only Boolean.TRUE selects the in-time message. Both false and null select the late
        // message.
        tvResVigente.setText(Boolean.TRUE.equals(inTime) ? "Entregada dentro del plazo" : "Entregada fuera del plazo");
    }
}
