/*
 * Exposes the photo dialog's ViewPager2 and close button, found once by id. The pager has no
 * adapter until the caller sets one, and this class offers no inflate helper.
 */
package tg;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_photo. */
public class DialogFragmentPhotoBinding extends BaseBinding {
    public final ViewPager2 photoPager;
    public final View btnClose;

    public DialogFragmentPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoPager = root.findViewById(R.id.photoPager);
        btnClose = root.findViewById(R.id.btnClose);
    }
}
