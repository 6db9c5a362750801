package app.ui.holders

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.alert.AlertDialogFragment
import app.callback.ActionBottomSheet
import app.confirm.ConfirmDialogFragment
import app.databinding.FragmentCalendarBinding
import app.databinding.FragmentMyCalendarEventBinding
import app.databinding.FragmentSearchBinding
import app.error.ErrorDialogFragment
import app.exam.ShowAnswerExamDialogFragment
import app.imagedetail.ImageDetailDialogFragment
import app.notice.NoticeDialogFragment
import app.permission.PermissionDialogFragment
import app.qualification.handlers.DownloadResultLambda
import app.qualification.handlers.EitherResultLambda
import app.search.SearchDialogFragment
import app.tutorial.TutorialCompletionCallback
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetSaveUserLoggedUseCase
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
import pe.com.priririo.cubicol.features.ui.news_novelties.NewsNoveltiesFragment
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import pe.com.priririo.cubicol.features.ui.tutorial.TutorialActivity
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
    override fun onClick(view: View) {
        // Each action value expects its own owner type, so a mismatched owner throws
        // ClassCastException at the cast. Any value not listed, negatives included, falls to the
        // last branch.
        when (action) {
            0 -> {
                val h = owner as VideoViewHolder
                val binding = h.binding
                // The playing flag is read before it is flipped, so it must match the video's real
                // state. It starts false, which suits a video that has not started.
                if (!h.playing) binding.videoView.start() else binding.videoView.pause()
                h.playing = !h.playing
            }
            1 -> {
                val fragment = owner as ActionBottomSheet
                println("#### CLIC EXAMEN")

                // An empty url shows a toast instead of navigating, so the exam screen never opens
                // without an address.
                if (fragment.url.isNotEmpty()) {
                    val bundle = bundleOf(
                        "BUNDLE_URL_EXAM" to fragment.url
                    )
                    fragment.navController.h(R.id.startExamFragment, null, bundle)
                } else {
                    fragment.showToast("No hay una url para el examen")
                }
            }
            2 -> {
                val fragment = owner as ShowAnswerExamDialogFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = owner as ConfirmDialogFragment
                // The confirm callback runs before dismiss(), while the dialog is still attached.
                fragment.onConfirm()
                fragment.dismiss()
            }
            4 -> {
                val fragment = owner as SearchDialogFragment
                // Both the stored query and filter are cleared, along with the visible text,
                // before reset() runs. The clear button is hidden because the field is now empty.
                fragment.query = null
                fragment.filter = null
                (fragment.binding as FragmentSearchBinding).searchEditText.setText("")
                (fragment.binding as FragmentSearchBinding).clearButton.visibility = View.GONE
                fragment.reset()
            }
            5 -> {
                val fragment = owner as ImageDetailDialogFragment
                fragment.dismiss()
            }
            6 -> {
                val fragment = owner as NotClassBottomSheet
                val bundle = bundleOf(
                    "notifyBundle" to fragment.pushData,
                    "PeriodKey" to fragment.mPeriod,
                    "courseDataBundle" to fragment.mCourse
                )
                // Navigation uses the sheet's navController, so it happens before dismiss()
                // removes the sheet.
                fragment.navController.h(R.id.courseDetailFragment, null, bundle)
                fragment.dismiss()
            }
            7 -> {
                val fragment = owner as ErrorDialogFragment
                fragment.retry()
            }
            8 -> {
                val fragment = owner as PermissionDialogFragment
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "*/*"
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                // The authority must match a provider declared as packageName plus
                // ".fileprovider". getUriForFile throws IllegalArgumentException for a file
                // outside that provider's configured paths.
                val any: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName + ".fileprovider",
                    File(fragment.filePathLazy.value)
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, any)
                fragment.startActivity(shareIntent)
            }
            9 -> {
                val fragment = owner as NoticeDialogFragment
                fragment.dismiss()
            }
            10 -> {
                val fragment = owner as AlertDialogFragment
                fragment.dismiss()
            }
            11 -> {
                val fragment = owner as AttendanceFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            12 -> {
                val fragment = owner as MyCalendarEventFragment
                (fragment.viewDataBinding as FragmentMyCalendarEventBinding).weekModeIcon.drawable.setTint(fragment.resources.getColor(
                    R.color.White))
                (fragment.viewDataBinding as FragmentMyCalendarEventBinding).monthModeIcon.drawable.setTint(
                    Color.parseColor(fragment.viewModel.getPrimaryColor())
                )
                // Switches the calendar to month mode through its state builder
                val calendarView = (fragment.viewDataBinding as FragmentMyCalendarEventBinding).calendarView
                val stateBuilder = calendarView.g_2(calendarView.C)
                stateBuilder.a = aa.c_2.MONTHS
                stateBuilder.c = true
                stateBuilder.a()
            }
            13 -> {
                val fragment = owner as MyCalendarFragment
                (fragment.viewDataBinding as FragmentCalendarBinding).weekModeIcon.drawable.setTint(fragment.resources.getColor(
                    R.color.White))
                (fragment.viewDataBinding as FragmentCalendarBinding).monthModeIcon.drawable.setTint(Color.parseColor(fragment.userSessionLazy.value.getPrimaryColor()))
                // Switches the calendar to month mode through its state builder
                val calendarView = (fragment.viewDataBinding as FragmentCalendarBinding).calendarView
                val stateBuilder = calendarView.g_2(calendarView.C)
                stateBuilder.a = aa.c_2.MONTHS
                stateBuilder.a()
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
                fragment.navController.j()
            }
            19 -> {
                val activity = owner as LoginActivity
                activity.signInClient.c()
                // Builds the sign-in intent that matches the client's implementation mode
                val client = activity.signInClient
                val options = client.c
                val context = client.a
                // client.d() counts from 1, so one is subtracted before indexing the table.
                // Results 1 and 2 choose an intent, and any other result gets the
                // no-implementation action.
                val signInIntent = when (e6.h_2.a[client.d() - 1]) {
                    1 -> {
                        f6.j_2.a.a("getFallbackSignInIntent()")
                        val fallbackIntent = f6.j_2.a(context, options)
                        fallbackIntent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                        fallbackIntent
                    }
                    2 -> f6.j_2.a(context, options)
                    else -> {
                        f6.j_2.a.a("getNoImplementationSignInIntent()")
                        val noImplementationIntent = f6.j_2.a(context, options)
                        noImplementationIntent.action = "com.google.android.gms.auth.NO_IMPL"
                        noImplementationIntent
                    }
                }
                // The sign-in result comes back to the activity with request code 100, so the
                // result handler must check for the same value.
                activity.startActivityForResult(signInIntent, 100)
            }
            20 -> {
                val fragment = owner as MedicalFragment
                fragment.navController.j()
            }
            21 -> {
                val fragment = owner as NewsNoveltiesFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            22 -> {
                val fragment = owner as PaymentFragment
                (fragment.activity as MainActivity).openDrawer()
            }
            23 -> {
                val fragment = owner as QualificationFragment
                val myViewModel = fragment.myViewModel
                // Loading is shown before the branch, so both user types see it.
                myViewModel.showLoading(true)
                val session = myViewModel.session
                // The match ignores case. A "FAM" user downloads with the child code and another
                // result lambda; every other user type downloads with the user's own code.
                if (session.getUserType().equals("FAM", true)) {
                    val params = GetDownloadQualificationFileUseCase.Params(
                        session.getSchoolCode(), session.getAccessToken(), session.getUsername(), session.getUserType(), session.getPeriodYear(),
                        session.getChildCode())
                    println("### EL CODIGO DE HIJO ES: ${session.getChildCode()}")
                    myViewModel.downloadQualificationFileUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        DownloadResultLambda(myViewModel)
                    )
                } else {
                    val params = GetDownloadQualificationFileUseCase.Params(
                        session.getSchoolCode(), session.getAccessToken(), session.getUsername(), session.getUserType(), session.getPeriodYear(),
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
                ScheduleFragment.handleClick(
                    fragment,
                    view
                )
            }
            25 -> {
                val activity = owner as TutorialActivity
                val tutorialViewModel = activity.notificationLazy.value
                // The saved entry is keyed by the id held in shared preferences.
                val params = GetSaveUserLoggedUseCase.Params(tutorialViewModel.sharedPreference.id())
                tutorialViewModel.saveUserLoggedUseCase.invoke(
                    tutorialViewModel.viewModelScope,
                    params,
                    TutorialCompletionCallback
                )
                // TutorialActivity is not finished here.
                activity.startActivity(Intent(activity, MainActivity::class.java))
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
                val bundle = bundleOf(
                    "BUNDLE_LOAD_BY_FINISH" to true,
                    "exerciseBundle" to fragment.exerciseLazy.value,
                    "BUNDLE_STUDENT_ID_PUB" to fragment.exerciseLazy.value?.id
                )
                fragment.navController.h(R.id.reviewTeacherAnswerFragment, null, bundle)
            }
            else -> {
                val fragment = owner as CourseDetailFragment
                (fragment.activity as MainActivity).openDrawer()
            }
        }
    }
}
