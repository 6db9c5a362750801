/*
 * Bottom sheet telling the user that a teacher published a new activity in a course, with a button
 * that opens the course detail screen for that course and period. onCreateView parses the optional
 * "notifyBundle" JSON into pushData and reads the course and period arguments. It then fills the
 * layout and sets the button handlers. The "courseDataBundle" and "PeriodKey" arguments must be
 * present, because requireArguments and the non-null casts throw otherwise.
 */
package pe.com.priririo.cubicol.features.dialog.newClassNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import tg.BottomSheetNotClassBinding
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.PushData
import pe.cubicol.android.alexanderfleming.R

class NotClassBottomSheet : BottomSheetDialogFragment() {

    //Binding
    private lateinit var binding : BottomSheetNotClassBinding

    /**
     * Assigned only when "notifyBundle" holds a string; if it is never assigned, reading it
     * throws.
     */
    lateinit var pushData: PushData

    lateinit var courseView : CourseView

    lateinit var periodView : PeriodView

    lateinit var navController : NavController

    /** The course and period as ClickDispatcher 6 reads them. */
    val mCourse: CourseView get() = courseView
    val mPeriod: PeriodView get() = periodView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetNotClassBinding.inflate(inflater , container, false)
        val root = binding.root

        arguments?.let {
            val stringNotifyData = it.getString("notifyBundle")
            stringNotifyData?.let {
                pushData = Gson().fromJson(it, PushData::class.java)
            }
        }

        courseView = requireArguments().get("courseDataBundle") as CourseView
        with(binding){
            setTeacherImage(courseView.teacher_image)
            setTeacherName("${courseView.lastNameTeacher}, ${courseView.nameTeacher}")
            setCourseName(courseView.name)
            setLevelEducation(courseView.level_education)
            messageText.text = "El/La profesor(a) ${courseView.nameTeacher} ha publicado una nueva actividad en:"

        }
        periodView = requireArguments().get("PeriodKey") as PeriodView

        binding.goButton.setOnClickListener{
            dismiss()
            // Sends the same "teacherBundle" and "PeriodKey" keys that ChooseUnitDialogFragment
            // sends, without a unit.
            navController.navigate(R.id.courseDetailFragment,
                bundleOf("teacherBundle" to courseView, "PeriodKey" to periodView), null)
        }

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }
        // Set before the view is returned, so it is ready by the time the go button can be tapped.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        return root
    }
}
