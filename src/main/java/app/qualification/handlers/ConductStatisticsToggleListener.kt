/*
 * Switches the qualification screen to the conduct tab or the statistics tab, depending on the
 * mode given at construction. Both branches read and write the same four selection flags on the
 * fragment that the attendance listener uses. A click on a tab whose flag is clear does several
 * things in turn. It tints that tab's icon with the fragment's primary color, restores the default
 * icons of the other three tabs and clears their flags. It then raises both loading states and
 * runs the matching use case with ids read from the preferences. Results go to
 * ConductAnnualResultLambda or StatisticsResultLambda, and a click on an already selected tab
 * starts no request.
 */
package app.qualification.handlers

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.conductAnnual.GetConductAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetStatisticsUseCase
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.cubicol.android.alexanderfleming.R

/**
 * image is the icon to highlight; onClick ignores the clicked view, so the caller must pair each
 * listener with the icon of its own tab.
 */
class ConductStatisticsToggleListener(
    private val fragment: QualificationFragment,
    private val image: AppCompatImageView,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 selects the conduct tab, any other value the statistics tab
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (!fragment.isConductSelected) {
                    image.setImageResource(R.drawable.ic_demeanor_e)
                    // The tint is applied to the drawable just set, and Color.parseColor throws
                    // IllegalArgumentException if primaryColor cannot be parsed.
                    image.drawable.setTint(Color.parseColor(fragment.primaryColor))
                    fragment.viewDataBinding.ivCourses.setImageResource(R.drawable.ic_courses)
                    fragment.viewDataBinding.ivAttendance.setImageResource(R.drawable.ic_assistance)
                    fragment.viewDataBinding.ivStatistics.setImageResource(R.drawable.ic_statistic)
                    fragment.isCoursesSelected = false
                    fragment.isAttendanceSelected = false
                    fragment.isStatisticsSelected = false
                    // Both the list loading state and the general loading indicator are turned on
                    // before the use case starts.
                    fragment.myViewModel.setListLoading(true)
                    val myViewModel = fragment.myViewModel
                    myViewModel.showLoading(true)
                    val preferences = myViewModel.preferences
                    val params = GetConductAnnualUseCase.Params(
                        preferences.schoolId,
                        preferences.studentId,
                        preferences.yearId
                    )
                    // The use case runs in viewModelScope, so a pending request is cancelled when
                    // the view model is cleared.
                    myViewModel.getConductAnnualUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        ConductAnnualResultLambda(myViewModel)
                    )
                }
                // The tab stays selected, so further clicks on it do not reload.
                fragment.isConductSelected = true
            }
            else -> {
                if (!fragment.isStatisticsSelected) {
                    image.setImageResource(R.drawable.ic_statistic_e)
                    image.drawable.setTint(Color.parseColor(fragment.primaryColor))
                    fragment.viewDataBinding.ivConduct.setImageResource(R.drawable.ic_demeanor)
                    fragment.viewDataBinding.ivAttendance.setImageResource(R.drawable.ic_assistance)
                    fragment.viewDataBinding.ivCourses.setImageResource(R.drawable.ic_courses)
                    fragment.isCoursesSelected = false
                    fragment.isConductSelected = false
                    fragment.isAttendanceSelected = false
                    fragment.myViewModel.setListLoading(true)
                    val myViewModel = fragment.myViewModel
                    myViewModel.showLoading(true)
                    val preferences = myViewModel.preferences
                    // These are the same three ids as the conduct request, in the same order,
                    // packed for the statistics use case.
                    val params = GetStatisticsUseCase.Params(
                        preferences.schoolId,
                        preferences.studentId,
                        preferences.yearId
                    )
                    myViewModel.getStatisticsUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        StatisticsResultLambda(myViewModel)
                    )
                }
                // The tab stays selected, so the next click on it will not reload.
                fragment.isStatisticsSelected = true
            }
        }
    }
}
