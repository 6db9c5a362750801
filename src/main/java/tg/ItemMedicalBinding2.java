/*
 * Binds a medical attention card: the constructor looks up two images and five texts, and
 * setVariable fills the texts from a MedicalModelView and loads its photo URL with Glide when one
 * is given.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import pe.com.priririo.cubicol.model.MedicalModelView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_medical. Its variable (48) is the attention the card shows. */
public class ItemMedicalBinding2 extends BaseBinding {
    public final ImageView imgBackground;
    public final ImageView imgPhoto;
    public final TextView tvName;
    public final TextView tvSymptom;
    public final TextView tvTreatment;
    public final TextView tvDate;
    public final TextView tvTime;

    public ItemMedicalBinding2(DataBindingComponent component, View root) {
        super(component, root);
        imgBackground = root.findViewById(R.id.imgBackground);
        imgPhoto = root.findViewById(R.id.imgPhoto);
        tvName = root.findViewById(R.id.tvName);
        tvSymptom = root.findViewById(R.id.tvSymptom);
        tvTreatment = root.findViewById(R.id.tvTreatment);
        tvDate = root.findViewById(R.id.tvDate);
        tvTime = root.findViewById(R.id.tvTime);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false before the cast, so no view changes and a value of another
        // type cannot throw here.
        if (variableId != 48) return false;
        MedicalModelView item = (MedicalModelView) value;
        tvName.setText(item.getNombreUsuario());
        tvSymptom.setText(item.getSintoma());
        tvTreatment.setText(item.getTratamiento());
        tvDate.setText(item.getFecha());
        tvTime.setText(item.getHorIng());
        String photo = item.getUrlPhoto();
        // Glide is asked only for a non-null, non-empty URL; Glide.with(imgPhoto) ties the request
        // to that view's lifecycle, and into(imgPhoto) replaces any earlier request made on the
        // same view.
        if (photo != null && !photo.isEmpty()) Glide.with(imgPhoto).load(photo).into(imgPhoto);
        return true;
    }
}
