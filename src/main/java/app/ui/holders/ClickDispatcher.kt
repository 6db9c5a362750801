/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance keeps an integer
 * action code and the object it acts on, and onClick switches on the code, casts that object to
 * the type the branch expects and calls into it. Branches toggle video playback, navigate with
 * argument bundles, dismiss dialogs, open the main drawer, pop the back stack, share a file,
 * switch a calendar to month mode, start sign-in or start a qualification file download. The
 * caller must pair code and owner correctly, because a cast to the wrong type throws
 * ClassCastException at click time, not at construction.
 */
package app.ui.holders

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.callback.ActionBottomSheet
import tg.FragmentMyCalendarBinding as FragmentCalendarBinding
import tg.FragmentMyCalendarEventBinding
import com.prolificinteractive.materialcalendarview.CalendarMode
import app.exam.ShowAnswerExamDialogFragment
import app.imagedetail.ImageDetailDialogFragment
import kh.PdfPreviewDialogFragment
import app.qualification.handlers.DownloadResultLambda
import app.qualification.handlers.EitherResultLambda
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.features.dialog.newClassNotification.NotClassBottomSheet
import pe.com.priririo.cubicol.features.ui.attendance.AttendanceFragment
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarEventFragment
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarFragment
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerFragment
import pe.com.priririo.cubicol.features.ui.gallery.GalleryFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.features.ui.galriTia.webViewExam.StartExamFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.FinishFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.cubicol.android.alexanderfleming.R
import java.io.File

/**
 * Click listener shared by several screens: [action] selects the handler and [owner] is the screen it acts on.
 */
class ClickDispatcher(val action: Int, val owner: Any) : View.OnClickListener {
    /**
     * Codes 3, 4, 7, 9, 10, 21 and 25, and any other value not listed, have no branch of their own
     * and fall to the else branch, which expects a CourseDetailFragment as owner.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The holder's playing flag decides whether to start or pause, not the VideoView's
                // own state. Flipping the flag right after keeps the two in step only while this
                // listener is the sole thing controlling playback.
                val holder = owner as VideoViewHolder
                val binding = holder.binding
                if (!holder.playing) binding.videoView.start() else binding.videoView.pause()
                holder.playing = !holder.playing
            }
            1 -> {
                val fragment = owner as ActionBottomSheet
                println("#### CLIC EXAMEN")

                // An empty url shows a toast instead of navigating, so the exam screen is never
                // opened without a value under BUNDLE_URL_EXAM.
                if (fragment.url.isNotEmpty()) {
                    val bundle = bundleOf(
                        "BUNDLE_URL_EXAM" to fragment.url
                    )
                    fragment.navController.navigate(R.id.startExamFragment, bundle)
                } else {
                    fragment.showToast("No hay una url para el examen")
                }
            }
            2 -> {
                val fragment = owner as ShowAnswerExamDialogFragment
                fragment.dismiss()
            }
            5 -> {
                val fragment = owner as ImageDetailDialogFragment
                fragment.dismiss()
            }
            6 -> {
                val fragment = owner as NotClassBottomSheet
                // The bundle passes the sheet's push data, period and course on to
                // courseDetailFragment. Navigation happens before dismiss, while the sheet is
                // still showing.
                val bundle = bundleOf(
                    "notifyBundle" to fragment.pushData,
                    "PeriodKey" to fragment.mPeriod,
                    "courseDataBundle" to fragment.mCourse
                )
                fragment.navController.navigate(R.id.courseDetailFragment, bundle)
                fragment.dismiss()
            }
            8 -> {
                val fragment = owner as PdfPreviewDialogFragment
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "*/*"
                // Assigning flags replaces whatever was set before, and the two addFlags calls
                // then add to it. The read grant lets the app that receives the share open the
                // content URI.
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                // FileProvider turns the local file path into a content URI under the authority
                // packageName + ".fileprovider". getUriForFile throws IllegalArgumentException if
                // the file lies outside the paths configured for that provider.
                val fileUri: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName + ".fileprovider",
                    File(fragment.filePathLazy.value)
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                fragment.startActivity(shareIntent)
            }
            11 -> {
                // Opening the drawer casts the host activity to MainActivity, so this branch and
                // codes 14, 16, 17, 22, 26 and else work only when the fragment is hosted by a
                // MainActivity.
                val fragment = owner as AttendanceFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            12 -> {
                // The week icon turns white and the month icon takes the primary color to mark
                // month mode as active. Color.parseColor throws IllegalArgumentException if the
                // stored color string cannot be parsed.
                val fragment = owner as MyCalendarEventFragment
                (fragment.viewDataBinding as FragmentMyCalendarEventBinding).weekModeIcon.drawable.setTint(fragment.resources.getColor(
                    R.color.White))
                (fragment.viewDataBinding as FragmentMyCalendarEventBinding).monthModeIcon.drawable.setTint(
                    Color.parseColor(fragment.viewModel.getPrimaryColor())
                )
                // Switches the calendar to month mode through its state builder
                val calendarView = (fragment.viewDataBinding as FragmentMyCalendarEventBinding).calendarView
                val stateBuilder = calendarView.state().edit()
                stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS)
                // Unlike code 13, this branch also turns on cached calendar position. None of the
                // builder settings take effect until commit is called.
                stateBuilder.isCacheCalendarPositionEnabled(true)
                stateBuilder.commit()
            }
            13 -> {
                val fragment = owner as MyCalendarFragment
                (fragment.viewDataBinding as FragmentCalendarBinding).weekModeIcon.drawable.setTint(fragment.resources.getColor(
                    R.color.White))
                (fragment.viewDataBinding as FragmentCalendarBinding).monthModeIcon.drawable.setTint(Color.parseColor(fragment.userSessionLazy.value.getPrimaryColor()))
                // Switches the calendar to month mode through its state builder
                val calendarView = (fragment.viewDataBinding as FragmentCalendarBinding).calendarView
                // No caching option is set here, so committing changes only the display mode to
                // months.
                val stateBuilder = calendarView.state().edit()
                stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS)
                stateBuilder.commit()
            }
            14 -> {
                val fragment = owner as ConfigNotFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            15 -> {
                val fragment = owner as ComposeReplyFragment
                fragment.handleBack()
            }
            16 -> {
                val fragment = owner as FileExplorerFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            17 -> {
                val fragment = owner as GalleryFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            18 -> {
                val fragment = owner as IncidenceFragment
                // Pops the navigation back stack, returning to the previous destination, as code
                // 20 does for MedicalFragment.
                fragment.navController.popBackStack()
            }
            19 -> {
                val activity = owner as LoginActivity
                // The sign-in intent that matches the client's implementation mode
                val signInIntent = activity.googleSignInClient.signInIntent
                // Request code 100 identifies this sign-in when its result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(signInIntent, 100)
            }
            20 -> {
                val fragment = owner as MedicalFragment
                fragment.navController.popBackStack()
            }
            22 -> {
                val fragment = owner as PaymentFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            23 -> {
                val fragment = owner as QualificationFragment
                val myViewModel = fragment.myViewModel
                // The loading indicator is switched on before the download request is made.
                // Neither branch below turns it off itself.
                myViewModel.showLoading(true)
                val session = myViewModel.session
                // A user type equal to "FAM", ignoring case, sends the child code as the last
                // parameter and receives results through DownloadResultLambda. Every other type
                // sends the user's own code and uses EitherResultLambda. All other parameters come
                // from the same session in both branches.
                if (session.getUserType().equals("FAM", true)) {
                    val params = GetDownloadQualificationFileUseCase.Params(
                        session.getSchoolCode(), session.getAccessToken(), session.getPeriodYear(), session.getUserType(), session.getUserId(),
                        session.getChildCode())
                    println("### EL CODIGO DE HIJO ES: ${session.getChildCode()}")
                    // The scope handed to the use case is the view model's viewModelScope, which
                    // is cancelled when the view model is cleared.
                    myViewModel.downloadQualificationFileUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        DownloadResultLambda(myViewModel)
                    )
                } else {
                    val params = GetDownloadQualificationFileUseCase.Params(
                        session.getSchoolCode(), session.getAccessToken(), session.getPeriodYear(), session.getUserType(), session.getUserId(),
                        session.getUserCode())
                    println("### EL CODIGO DE HIJO ES: ${session.getChildCode()}")
                    myViewModel.downloadQualificationFileUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        EitherResultLambda(myViewModel)
                    )
                }
            }
            24 -> {
                val fragment = owner as ScheduleFragment
                // The static goBack gets both the fragment and the clicked view.
                ScheduleFragment.goBack(
                    fragment,
                    view
                )
            }
            26 -> {
                val fragment = owner as GalriTiaFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            27 -> {
                val fragment = owner as StartExamFragment
                fragment.onBack()
            }
            28 -> {
                val fragment = owner as FinishFragment
                // exerciseLazy.value may be null. In that case the exercise and
                // BUNDLE_STUDENT_ID_PUB both go into the bundle as null, while
                // BUNDLE_LOAD_BY_FINISH is always true.
                val bundle = bundleOf(
                    "BUNDLE_LOAD_BY_FINISH" to true,
                    "exerciseBundle" to fragment.exerciseLazy.value,
                    "BUNDLE_STUDENT_ID_PUB" to fragment.exerciseLazy.value?.id
                )
                fragment.navController.navigate(R.id.reviewTeacherAnswerFragment, bundle)
            }
            else -> {
                // Every code not matched above lands here, so its owner must be a
                // CourseDetailFragment.
                val fragment = owner as CourseDetailFragment
                (fragment.activity as MainActivity).openDrawer()
            }
        }
    }
}
