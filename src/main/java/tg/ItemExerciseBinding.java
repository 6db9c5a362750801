/*
 * Holds a wall exercise row: title and state texts, a colour bar and an online-class control. Each
 * is found by id once when the binding is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_exercise: an exercise of the wall. */
public class ItemExerciseBinding extends BaseBinding {
    public final TextView tvTitle, tvState;
    public final View colorBar, btnOnlineClass;

    public ItemExerciseBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvState = root.findViewById(R.id.tvState);
        colorBar = root.findViewById(R.id.colorBar);
        btnOnlineClass = root.findViewById(R.id.btnOnlineClass);
    }
}
