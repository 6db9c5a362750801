/*
 * Wraps the news screen's root without looking up any child views.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_news_novelties. */
public class FragmentNewsNoveltiesBinding extends BaseBinding {
    public FragmentNewsNoveltiesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
