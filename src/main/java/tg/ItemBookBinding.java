/*
 * Binds a book row. setVariable takes the book under variable 29, sets its title and has Glide
 * load its album photo URL into the cover image.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import pe.com.priririo.cubicol.model.LibraryPublishesView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_book. Its variable (29) is the book: its cover and title. */
public class ItemBookBinding extends BaseBinding {
    public final ImageView bookCover;
    public final TextView bookTitle;

    public ItemBookBinding(DataBindingComponent component, View root) {
        super(component, root);
        bookCover = root.findViewById(R.id.bookCover);
        bookTitle = root.findViewById(R.id.bookTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. Under id 29 the value must be a LibraryPublishesView, or the
        // cast throws ClassCastException.
        if (variableId != 29) return false;
        LibraryPublishesView book = (LibraryPublishesView) value;
        bookTitle.setText(book.getTitle());
        // Glide.with(view) ties the request to that view's lifecycle. into() replaces any earlier
        // load on the same ImageView, which matters when the row is recycled for another book.
        Glide.with(bookCover).load(book.getAlbumUrlPhoto()).into(bookCover);
        return true;
    }
}
