/*
 * Binds a post row that shows a PDF: besides the title, date and setItem of PublishItemBinding, it
 * holds pdfContainer, a FrameLayout into which callers can place child views, and the pdfStatus
 * text.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_release_pdf: a post with a PDF shown in the row. */
public class ItemPublishReleasePdfBinding extends PublishItemBinding {
    public final FrameLayout pdfContainer;
    public final TextView pdfStatus;

    public ItemPublishReleasePdfBinding(DataBindingComponent component, View root) {
        super(component, root);
        pdfContainer = root.findViewById(R.id.pdfContainer);
        pdfStatus = root.findViewById(R.id.pdfStatus);
    }

    /**
     * Returns the binding DataBindingUtil creates for item_publish_release_pdf, cast to this class
     * where it is returned.
     */
    public static ItemPublishReleasePdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_release_pdf, parent, attach);
    }
}
