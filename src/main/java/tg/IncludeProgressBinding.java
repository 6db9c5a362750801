package tg;

import android.view.View;

/** The loading overlay a screen includes: only its root is used. */
public class IncludeProgressBinding {
    public final View root;

    public IncludeProgressBinding(View root) {
        this.root = root;
    }
}
