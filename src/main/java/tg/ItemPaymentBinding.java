/*
 * Binds one payment row: the constructor looks up four text views once, and setItem fills them
 * from getConcepto, getMonto, getFechaVencimiento and getEstado of a PaymentView.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.PaymentView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_payment. */
public class ItemPaymentBinding extends BaseBinding {
    public final TextView tvConcept;
    public final TextView tvAmount;
    public final TextView tvDueDate;
    public final TextView tvStatus;

    public ItemPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvConcept = root.findViewById(R.id.tvConcept);
        tvAmount = root.findViewById(R.id.tvAmount);
        tvDueDate = root.findViewById(R.id.tvDueDate);
        tvStatus = root.findViewById(R.id.tvStatus);
    }

    /**
     * Called directly, not through setVariable; it overwrites all four texts on each call, so a
     * reused row shows only the new payment.
     */
    public void setItem(PaymentView item) {
        tvConcept.setText(item.getConcepto());
        tvAmount.setText(item.getMonto());
        tvDueDate.setText(item.getFechaVencimiento());
        tvStatus.setText(item.getEstado());
    }
}
