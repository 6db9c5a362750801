/*
 * Holds the gallery screen's header, album name and image, two lists and error view. setVariable
 * connects a GalleryViewModel to them under variable id 24. Data flows one way: the model's two
 * adapters go onto the RecyclerViews. Its header-title, subtitle and error LiveData update the
 * labels and the error view for as long as the base binding's lifecycle owner is active.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;
import uh.GalleryViewModel;

/** Binding of layout/fragment_gallery. Its variable (24) is the gallery's view model. */
public class FragmentGalleryBinding extends BaseBinding {
    public final View btnBack;
    public final View btnHome;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView albumName;
    public final ImageView imgAlbum;
    public final RecyclerView rvPhotos;
    public final RecyclerView rvPublishes;
    public final View errorView;

    public FragmentGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnHome = root.findViewById(R.id.btnHome);
        headerTitle = root.findViewById(R.id.headerTitle);
        headerSubtitle = root.findViewById(R.id.headerSubtitle);
        albumName = root.findViewById(R.id.albumName);
        imgAlbum = root.findViewById(R.id.imgAlbum);
        rvPhotos = root.findViewById(R.id.rvPhotos);
        rvPublishes = root.findViewById(R.id.rvPublishes);
        errorView = root.findViewById(R.id.errorView);
    }

    /** Shows the view model's header, albums, the album's photos and the error state. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the id decides. The value is then cast without a type check, so a different object
        // under id 24 throws ClassCastException.
        if (variableId != 24) return false;
        GalleryViewModel viewModel = (GalleryViewModel) value;
        LifecycleOwner owner = getLifecycleOwner();
        // rvPhotos receives getAlbumAdapter and rvPublishes receives getPhotoAdapter. Keep this
        // pairing in step with the model when changing either list.
        rvPhotos.setAdapter(viewModel.getAlbumAdapter());
        rvPublishes.setAdapter(viewModel.getPhotoAdapter());
        viewModel.getHeaderTitle().observe(owner, headerTitle::setText);
        viewModel.getHeaderSubtitle().observe(owner, headerSubtitle::setText);
        // The flag is unboxed directly here, unlike the null-tolerant show helper in the
        // course-detail binding.
        viewModel.isError().observe(owner, show -> errorView.setVisibility(show ? View.VISIBLE : View.GONE));
        return true;
    }
}
