/*
 * Shows a teacher's profile reached from a course card. The course comes from the "teacherBundle"
 * argument. Its teacher name fills the header and, as an empty string when null, is what the view
 * model loads the profile by. As the view model's TeacherNavigator, openCourse opens a course's
 * detail and forwards this screen's own "PeriodKey" argument.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.teacherProfile

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.FragmentClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.alexanderfleming.R
import teacherprofile.TeacherProfileViewModel
import tg.FragmentTeacherBinding

/** A teacher's profile (from a course card): name, contact, summary and their courses; a course opens its wall. */
class TeacherFragment : BaseFragment<FragmentTeacherBinding, TeacherProfileViewModel>(), TeacherNavigator {

    override val myViewModel: TeacherProfileViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 97

    override val getLayoutId: Int
        get() = R.layout.fragment_teacher

    lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        myViewModel.setNavigator(this)
        viewDataBinding.btnBack.setOnClickListener(FragmentClickListener(this, 3))
        // requireArguments throws without arguments, and the cast fails if the course is missing.
        val course = requireArguments().get("teacherBundle") as CourseView
        viewDataBinding.teacherName.text = course.teacher_name
        myViewModel.load(course.teacher_name ?: "")
    }

    override fun openCourse(course: CourseView) {
        // The period is optional: when this screen got none, null is passed on under "PeriodKey".
        navController.navigate(
            R.id.courseDetailFragment,
            bundleOf("teacherBundle" to course, "PeriodKey" to arguments?.get("PeriodKey") as PeriodView?)
        )
    }
}
