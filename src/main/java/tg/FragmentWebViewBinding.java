/*
 * Holds the in-app browser's web view, address text and back control. A static inflate builds the
 * binding from the fragment_web_view layout.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_web_view: the in-app browser with its address and back button. */
public class FragmentWebViewBinding extends BaseBinding {
    public final WebView webView;
    public final TextView urlText;
    public final View btnBack;

    public FragmentWebViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        webView = root.findViewById(R.id.webView);
        urlText = root.findViewById(R.id.urlText);
        btnBack = root.findViewById(R.id.btnBack);
    }

    /**
     * DataBindingUtil inflates the layout and returns its binding. With attach true the view is
     * added to parent; with false, parent only supplies layout parameters.
     */
    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, parent, attach);
    }
}
