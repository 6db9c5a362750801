package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.PublishView;
import pe.cubicol.android.alexanderfleming.R;

/** What every row of the publications feed shows of its post: the title and the date. */
public abstract class PublishItemBinding extends BaseBinding {
    public final TextView titleText;
    public final TextView dateText;

    protected PublishItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.titleText);
        dateText = root.findViewById(R.id.dateText);
    }

    public void setItem(PublishView item) {
        titleText.setText(item.getTitle());
        dateText.setText(item.getDate());
    }
}
