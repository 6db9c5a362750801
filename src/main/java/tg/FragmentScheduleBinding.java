/*
 * Holds the schedule screen's back and open buttons, a container for a PDF, a schedule image and a
 * message text. Each is found by id once when the binding is built.
 */
package tg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_schedule. */
public class FragmentScheduleBinding extends BaseBinding {
    public final ImageButton btnBack;
    public final ImageButton btnOpen;
    public final FrameLayout pdfContainer;
    public final ImageView imgSchedule;
    public final TextView tvMessage;

    /**
     * findViewById's result is assigned with no explicit cast, so each field type must match the
     * layout's view class. A mismatch fails at run time with ClassCastException.
     */
    public FragmentScheduleBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnOpen = root.findViewById(R.id.btnOpen);
        pdfContainer = root.findViewById(R.id.pdfContainer);
        imgSchedule = root.findViewById(R.id.imgSchedule);
        tvMessage = root.findViewById(R.id.tvMessage);
    }
}
