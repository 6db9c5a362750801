/*
 * Exposes a file preview dialog's WebView and close button, found once by id, plus an inflate
 * helper. Loading a page into webView, and any WebView settings, are left to the caller.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_preview_file: the file's page and the close button. */
public class DialogFragmentPreviewFileBinding extends BaseBinding {
    public final WebView webView;
    public final View closeButton;

    public DialogFragmentPreviewFileBinding(DataBindingComponent component, View root) {
        super(component, root);
        webView = root.findViewById(R.id.webView);
        closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * Returns the binding that DataBindingUtil creates for dialog_fragment_preview_file, inflated
     * into parent when attach is true.
     */
    public static DialogFragmentPreviewFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_preview_file, parent, attach);
    }
}
