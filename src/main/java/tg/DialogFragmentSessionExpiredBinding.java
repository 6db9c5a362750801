/*
 * Exposes the session-expired dialog's message text and accept button, found once by id, plus an
 * inflate helper. The message is not set here, so the caller writes tvMessage, and the accept
 * button has no click handling of its own.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_session_expired. */
public class DialogFragmentSessionExpiredBinding extends BaseBinding {
    public final TextView tvMessage;
    public final View btnAccept;

    public DialogFragmentSessionExpiredBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnAccept = root.findViewById(R.id.btnAccept);
    }

    /**
     * Inflation goes through DataBindingUtil for the dialog_fragment_session_expired layout.
     */
    public static DialogFragmentSessionExpiredBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_session_expired, parent, attach);
    }
}
