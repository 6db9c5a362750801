/*
 * Holds the book-detail screen's header, action buttons, the content, loading and empty layouts,
 * the cover, the text fields and the related-books list. Plain setters fill the cover and texts
 * directly. setVariable, under id 68, watches a LibraryDetailViewModel for the header colour and
 * the related books. Picking a related book hands it, with the shown list, back to the model's
 * showRelatedBook. Switching among content, loading and empty layouts is not done here.
 */
package tg;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.common.LibraryBooksAdapter;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import library.LibraryDetailViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_library_detail. Its variable (68) is the book screen's view model. */
public class FragmentLibraryDetailBinding extends BaseBinding {
    public final View header;
    public final View backButton;
    public final View shareButton;
    public final View downloadButton;
    public final ImageView downloadedBookIcon;
    public final View readButton;
    public final View otherFilesButton;
    public final View contentLayout;
    public final View loadingLayout;
    public final View emptyLayout;
    public final ImageView bookCover;
    public final TextView bookTitle;
    public final TextView bookText;
    public final TextView bookSubType;
    public final TextView bookAuthor;
    public final TextView bookYear;
    public final TextView bookReviews;
    public final RecyclerView rvSameBooks;

    public FragmentLibraryDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        backButton = root.findViewById(R.id.backButton);
        shareButton = root.findViewById(R.id.shareButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        downloadedBookIcon = root.findViewById(R.id.downloadedBookIcon);
        readButton = root.findViewById(R.id.readButton);
        otherFilesButton = root.findViewById(R.id.otherFilesButton);
        contentLayout = root.findViewById(R.id.contentLayout);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        bookCover = root.findViewById(R.id.bookCover);
        bookTitle = root.findViewById(R.id.bookTitle);
        bookText = root.findViewById(R.id.bookText);
        bookSubType = root.findViewById(R.id.bookSubType);
        bookAuthor = root.findViewById(R.id.bookAuthor);
        bookYear = root.findViewById(R.id.bookYear);
        bookReviews = root.findViewById(R.id.bookReviews);
        rvSameBooks = root.findViewById(R.id.rvSameBooks);
    }

    /** Shows the school's colour in the header and the related books, each opening on this screen. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // The value is cast without a type check once the id matches, so id 68 must carry a
        // LibraryDetailViewModel.
        if (variableId != 68) return false;
        LibraryDetailViewModel model = (LibraryDetailViewModel) value;
        LifecycleOwner owner = getLifecycleOwner();
        model.getPrimaryColor().observe(owner, color -> {
            // Only strings starting with '#' reach Color.parseColor, which reads forms such as
            // "#1A73E8" or "#FF1A73E8". A null or other value leaves the header's current colour
            // as it is.
            if (color != null && color.startsWith("#")) header.setBackgroundColor(Color.parseColor(color));
        });
        // Each new list builds a fresh adapter and replaces the old one, so an empty list simply
        // shows no rows.
        model.getSameBooks().observe(owner, books -> rvSameBooks.setAdapter(new LibraryBooksAdapter(books, (book, list) -> {
            model.showRelatedBook(book, list);
            // The click callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        })));
        return true;
    }

    /**
     * Glide.with(View) ties the request to that view's host, and load(null) clears the cover.
     */
    public void setPhotoUrl(String url) { Glide.with(bookCover).load(url).into(bookCover); }
    public void setTitle(String text) { bookTitle.setText(text); }
    public void setText(String text) { bookText.setText(text); }
    public void setSubType(String text) { bookSubType.setText(text); }
    public void setAuthor(String text) { bookAuthor.setText(text); }
    public void setYear(String text) { bookYear.setText(text); }
    public void setReviews(String text) { bookReviews.setText(text); }
}
