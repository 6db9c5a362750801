/*
 * Holds the right drawer's views: student labels such as grade, level, code and names, the version
 * and family texts, the children and menu lists, the profile image and five clickable rows. Each
 * is looked up once from the root. The binding fills nothing itself, so the drawer's owner sets
 * texts, adapters, image and click listeners.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_menu (the right drawer). */
public class FragmentMenuBinding extends BaseBinding {
    public final TextView tvGradeSection, tvLevel, tvStudentCode, tvUserName, tvName, tvVersion, tvFam;
    public final RecyclerView rvChild, rvMenu;
    /**
     * These rows are plain Views. Any click handling or visibility change must be set on them by
     * the calling code.
     */
    public final View llPagos, llHorario, llMedica, llIncidencias, llFam;
    public final ImageView ivProfile;

    public FragmentMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvGradeSection = root.findViewById(R.id.tvGradeSection);
        tvLevel = root.findViewById(R.id.tvLevel);
        tvStudentCode = root.findViewById(R.id.tvStudentCode);
        tvUserName = root.findViewById(R.id.tvUserName);
        tvName = root.findViewById(R.id.tvName);
        tvVersion = root.findViewById(R.id.tvVersion);
        tvFam = root.findViewById(R.id.tvFam);
        rvChild = root.findViewById(R.id.rvChild);
        rvMenu = root.findViewById(R.id.rvMenu);
        llPagos = root.findViewById(R.id.llPagos);
        llHorario = root.findViewById(R.id.llHorario);
        llMedica = root.findViewById(R.id.llMedica);
        llIncidencias = root.findViewById(R.id.llIncidencias);
        llFam = root.findViewById(R.id.llFam);
        ivProfile = root.findViewById(R.id.ivProfile);
    }
}
