/*
 * Switches the qualification screen to the courses tab or the annual attendance tab, depending on
 * the mode given at construction. The four selection flags live on the fragment and are shared
 * with ConductStatisticsToggleListener. A click on an unselected tab highlights its icon, restores
 * the other three icons, clears their flags and starts a load. Courses reload through the view
 * model's loadCourses. Annual attendance goes through its use case, and the result is passed to
 * AttendanceAnnualResultLambda.
 */
package app.qualification.handlers

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.attendanceAnnual.GetAttendanceAnnualUseCase
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.cubicol.android.alexanderfleming.R

/**
 * image is the icon of the tab this listener serves; the clicked view passed to onClick is never
 * read, so each listener must be built with its own tab's icon.
 */
class AnnualAttendanceToggleListener(
    private val fragment: QualificationFragment,
    private val image: AppCompatImageView,
    private val mode: Int
) : View.OnClickListener {

    // mode 0 selects the courses tab, any other value the annual attendance tab
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (!fragment.isCoursesSelected) {
                    image.setImageResource(R.drawable.ic_courses_e)
                    // Color.parseColor throws IllegalArgumentException when primaryColor cannot be
                    // parsed, so the tint depends on that field holding a valid color string.
                    image.drawable.setTint(Color.parseColor(fragment.primaryColor))
                    fragment.viewDataBinding.ivConduct.setImageResource(R.drawable.ic_demeanor)
                    fragment.viewDataBinding.ivAttendance.setImageResource(R.drawable.ic_assistance)
                    fragment.viewDataBinding.ivStatistics.setImageResource(R.drawable.ic_statistic)
                    fragment.isConductSelected = false
                    fragment.isAttendanceSelected = false
                    fragment.isStatisticsSelected = false
                    // Only the list loading state is raised in this branch; the general loading
                    // indicator is left to whatever loadCourses does.
                    fragment.myViewModel.setListLoading(true)
                    fragment.myViewModel.loadCourses()
                }
                // The tab stays selected, so further clicks on it do not reload.
                fragment.isCoursesSelected = true
            }
            else -> {
                if (!fragment.isAttendanceSelected) {
                    image.setImageResource(R.drawable.ic_assistance_e)
                    image.drawable.setTint(Color.parseColor(fragment.primaryColor))
                    fragment.viewDataBinding.ivConduct.setImageResource(R.drawable.ic_demeanor)
                    fragment.viewDataBinding.ivCourses.setImageResource(R.drawable.ic_courses)
                    fragment.viewDataBinding.ivStatistics.setImageResource(R.drawable.ic_statistic)
                    fragment.isCoursesSelected = false
                    fragment.isConductSelected = false
                    fragment.isStatisticsSelected = false
                    fragment.myViewModel.setListLoading(true)
                    val myViewModel = fragment.myViewModel
                    myViewModel.showLoading(true)
                    val preferences = myViewModel.preferences
                    // The ids come from the stored preferences in the order school, student, year.
                    val params = GetAttendanceAnnualUseCase.Params(
                        preferences.schoolId,
                        preferences.studentId,
                        preferences.yearId
                    )
                    // The request runs in viewModelScope, so it is cancelled if the view model is
                    // cleared before it finishes.
                    myViewModel.getAttendanceAnnualUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        AttendanceAnnualResultLambda(myViewModel)
                    )
                }
                // This flag is set outside the check, so it stays set even when no request was
                // made; only another tab's branch clears it.
                fragment.isAttendanceSelected = true
            }
        }
    }
}
