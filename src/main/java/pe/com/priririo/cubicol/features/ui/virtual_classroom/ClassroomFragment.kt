/*
 * Hosts the classroom tab. When the view is ready it registers itself as the view model's
 * ClassroomNavigator and asks the view model to load. The two navigator methods open the unit
 * picker or the teacher profile on the activity's nav host, each passing the course and the period
 * in a bundle.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentClassroomBinding

/** The classroom tab: the period strip and the courses; a course opens its units to pick one. */
class ClassroomFragment : BaseFragment<FragmentClassroomBinding, ClassroomViewModel>(), ClassroomNavigator {

    override val myViewModel: ClassroomViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 20

    override val getLayoutId: Int
        get() = R.layout.fragment_classroom

    override fun onFragmentViewReady(view: View) {
        myViewModel.setNavigator(this)
        myViewModel.loadClassroom()
    }

    /**
     * The units are copied into an ArrayList so the bundle holds a Serializable list. The course
     * goes under "teacherBundle", the same key the teacher profile reads its course from.
     */
    override fun openUnits(course: CourseView, period: PeriodView) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(
            R.id.chooseUnitDialogFragment,
            bundleOf("UnitsKey" to ArrayList(period.units), "PeriodKey" to period, "teacherBundle" to course)
        )
    }

    override fun openTeacher(course: CourseView, period: PeriodView) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(
            R.id.teacherFragment, bundleOf("teacherBundle" to course, "PeriodKey" to period)
        )
    }
}
