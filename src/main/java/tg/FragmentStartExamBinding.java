/*
 * Holds the exam screen's back and reload controls and its web view, each found by id when the
 * binding is built.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_start_exam. */
public class FragmentStartExamBinding extends BaseBinding {
    public final View btnBack, btnReload;
    public final WebView webView;

    public FragmentStartExamBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnReload = root.findViewById(R.id.btnReload);
        webView = root.findViewById(R.id.webView);
    }
}
