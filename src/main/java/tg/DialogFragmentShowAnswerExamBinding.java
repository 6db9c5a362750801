/*
 * Exposes a WebView and a close button for the show_answer_exam dialog, found once by id. The
 * caller loads the content and wires closing, and no inflate helper is offered.
 */
package tg;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_show_answer_exam. */
public class DialogFragmentShowAnswerExamBinding extends BaseBinding {
    public final View closeButton;
    public final WebView myWebView;

    public DialogFragmentShowAnswerExamBinding(DataBindingComponent component, View root) {
        super(component, root);
        closeButton = root.findViewById(R.id.closeButton);
        myWebView = root.findViewById(R.id.myWebView);
    }
}
