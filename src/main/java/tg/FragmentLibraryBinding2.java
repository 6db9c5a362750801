/*
 * Holds the library screen's header buttons and user name, its MotionLayout, type labels, search
 * box and hint, and the category and book lists. setVariable takes a LibraryViewModel under id 69
 * and connects only the user's name. Everything else, including the motion transitions and the
 * search, is driven by the calling code through these fields.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import oi.LibraryViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_library. Its variable (69) is the library's view model. */
public class FragmentLibraryBinding2 extends BaseBinding {
    public final View btnLibraryBack;
    public final View btnLibraryPost;
    public final TextView userNameText;
    public final MotionLayout motionLayoutLibrary;
    public final TextView txtTypeTitle;
    public final TextView txtTypeSubtitle;
    /** The search box, also named searchView by its focus listener. */
    public final SearchView searchLibrary;
    public final SearchView searchView;
    public final View searchHint;
    public final RecyclerView rvCategories;
    public final RecyclerView rvBooks;

    public FragmentLibraryBinding2(DataBindingComponent component, View root) {
        super(component, root);
        btnLibraryBack = root.findViewById(R.id.btnLibraryBack);
        btnLibraryPost = root.findViewById(R.id.btnLibraryPost);
        userNameText = root.findViewById(R.id.userNameText);
        motionLayoutLibrary = root.findViewById(R.id.motionLayoutLibrary);
        txtTypeTitle = root.findViewById(R.id.txtTypeTitle);
        txtTypeSubtitle = root.findViewById(R.id.txtTypeSubtitle);
        searchLibrary = root.findViewById(R.id.searchLibrary);
        // Both fields hold the same SearchView object. A listener or query set through one is seen
        // through the other, and a second listener of the same kind replaces the first.
        searchView = searchLibrary;
        searchHint = root.findViewById(R.id.searchHint);
        rvCategories = root.findViewById(R.id.rvCategories);
        rvBooks = root.findViewById(R.id.rvBooks);
    }

    /** Shows the user's name in the header. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. An id of 69 with a value of a different type fails at the cast.
        if (variableId != 69) return false;
        ((LibraryViewModel) value).getUserName().observe(getLifecycleOwner(), userNameText::setText);
        return true;
    }
}
