/*
 * Gives the qualification screen its views, each looked up once by id in the constructor. The list
 * and the four tab icons are each reachable through two fields that hold the same view object, so
 * a change made through either name shows through both.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_qualification (each tab icon and the list go by two names). */
public class FragmentQualificationBinding extends BaseBinding {
    public final View actionButton, headerLayout, layoutFourthTerm;
    public final RecyclerView rvQualification, qualificationList;
    public final AppCompatImageView ivCourses, ivConduct, ivAttendance, ivStatistics;
    public final AppCompatImageView annualToggle, conductToggle, attendanceToggle, statisticsToggle;
    public final TextView tvFirstTerm, tvSecondTerm, tvThirdTerm, tvFourthTerm;

    public FragmentQualificationBinding(DataBindingComponent component, View root) {
        super(component, root);
        actionButton = root.findViewById(R.id.actionButton);
        headerLayout = root.findViewById(R.id.headerLayout);
        layoutFourthTerm = root.findViewById(R.id.layoutFourthTerm);
        // The chained assignment stores one lookup in both fields, so rvQualification and
        // qualificationList are always the same RecyclerView. Setting an adapter or visibility
        // through one changes it for the other.
        rvQualification = qualificationList = root.findViewById(R.id.rvQualification);
        // The icons are paired the same way: each iv field and its toggle twin hold the same
        // AppCompatImageView. The four term texts, by contrast, have one field each.
        ivCourses = annualToggle = root.findViewById(R.id.ivCourses);
        ivConduct = conductToggle = root.findViewById(R.id.ivConduct);
        ivAttendance = attendanceToggle = root.findViewById(R.id.ivAttendance);
        ivStatistics = statisticsToggle = root.findViewById(R.id.ivStatistics);
        tvFirstTerm = root.findViewById(R.id.tvFirstTerm);
        tvSecondTerm = root.findViewById(R.id.tvSecondTerm);
        tvThirdTerm = root.findViewById(R.id.tvThirdTerm);
        tvFourthTerm = root.findViewById(R.id.tvFourthTerm);
    }
}
