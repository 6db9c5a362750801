/*
 * Routes clicks from many screens through one View.OnClickListener: the creator passes a numeric
 * type and the object that owns the view, and onClick casts that object to the class that type
 * expects and runs one action on it. Most actions close something, either dismissing a dialog or
 * sheet or popping the navigation back stack; others open a drawer, switch the calendar to week
 * view, ask for storage permission, open a link in a fixed app package or start a grades download.
 * The caller must pair type and self correctly, as nothing checks the pairing before the cast.
 */
package app.ui.common

import app.callback.ActionBottomSheet
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarMode
import filepreview.FilePreviewDialogFragment
import advertising.InfoDialogFragment
import app.newversion.NewVersionDialogFragment
import app.ui.holders.FilesViewHolder
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.dialog.newClassNotification.NotClassBottomSheet
import pe.com.priririo.cubicol.features.ui.attendance.AttendanceFragment
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarFragment
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerFragment
import pe.com.priririo.cubicol.features.ui.gallery.GalleryFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2Fragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import pe.com.priririo.cubicol.features.ui.videoPreview.VideoPreviewFragment
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.alexanderfleming.R
import kh.PdfPreviewDialogFragment
import qualification.QualificationFamilyCallback
import qualification.QualificationStudentCallback

// Shared click listener; `type` selects which screen action runs on `self`
class ActionClickListener(val type: Int, val self: Any) : View.OnClickListener {
    /**
     * Each branch casts self with as, so a type paired with the wrong object throws
     * ClassCastException when the view is clicked, not when the listener is built. The view
     * argument is used only by type 26.
     */
    override fun onClick(view: View?) {
        when(type){
            1 -> {
                val holder = self as FilesViewHolder
                val binding = holder.binding
                // Hides the notice area in the row's binding; nothing in this branch shows it
                // again.
                binding.layoutNotice.visibility = View.GONE
            }
            2 -> {
                val dialog = self as ActionBottomSheet
                // The action runs before dismiss, while the sheet is still attached.
                dialog.onAction()
                dialog.dismiss()
            }

            3 -> {
                val dialog = self as InfoDialogFragment
                dialog.dismiss()
            }


            4 -> {

                val fragment = self as ChooseUnitDialogFragment
                val units: ArrayList<UnitView>? = fragment.units
                // Clears isSelected on every unit in the fragment's list before closing, so a
                // cancelled choice leaves no unit marked; a null or empty list just skips the
                // loop.
                if (units != null && units.isNotEmpty()) {
                    for (u in units) {
                        u.isSelected = false
                    }
                }
                fragment.dismiss()
            }




           7 -> {
               val fragment = self as NotClassBottomSheet
               fragment.dismiss()
           }
            8 -> {
                val fragment = self as NewVersionDialogFragment
                val url = fragment.url
                // Opens the fragment's url with ACTION_VIEW, limited by setPackage to
                // com.android.vending; if that app is missing, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.setPackage("com.android.vending")
                fragment.startActivity(intent)
           }


           10 -> {
               val fragment = self as PdfPreviewDialogFragment
               fragment.dismiss()
           }

            11 -> {
                val fragment = self as FilePreviewDialogFragment
                fragment.dismiss()
            }


            13 -> {
                val fragment = self as AttendanceFragment
                // Types 13, 15, 18, 19, 23 and 28 all just pop the fragment's nav back stack;
                // popBackStack returns false and does nothing when there is nothing to pop.
                fragment.navController.popBackStack()
            }

            14 -> {
                val fragment = self as MyCalendarFragment
                // Switches the calendar to week mode and swaps the icon tints, month white and
                // week the session's theme colour; Color.parseColor throws
                // IllegalArgumentException if that colour string is not valid.
                fragment.viewDataBinding.imgMonth.drawable.setTint(fragment.resources.getColor(R.color.White))
                fragment.viewDataBinding.imgWeek.drawable.setTint(Color.parseColor(fragment.userSession.getThemeColor()))
                fragment.viewDataBinding.calendarView.state().edit()
                    .setCalendarDisplayMode(CalendarMode.WEEKS)
                    .commit()
            }

           15 -> {
               val fragment = self as ConfigNotFragment
               fragment.navController.popBackStack()
           }

            16 -> {
                val fragment = self as ComposeReplyFragment
                // The check runs against the host activity; requireActivity throws
                // IllegalStateException if the fragment is not attached.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request is made on each click, also after a denial (when a rationale
                    // is due). 777 comes back as the request code in the fragment's permission result.
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            777
                        )
                }else{
                    // Only reached when the read permission is already granted.
                    fragment.openFilePicker()
                }
            }

            17 -> {
                val fragment = self as CourierFragment
                val activity = fragment.activity as MainActivity
                // Opens the start drawer and locks the end drawer closed, so it can't be swiped
                // open; nothing in this branch unlocks it again.
                activity.viewDataBinding.drawerLayout.openDrawer(
                    GravityCompat.START
                )
                activity.viewDataBinding.drawerLayout.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    GravityCompat.END
                )
            }

           18 -> {
               val fragment = self as FileExplorerFragment
               fragment.navController.popBackStack()
           }

            19 -> {
                val fragment = self as GalleryFragment
                fragment.navController.popBackStack()
            }

            20 -> {
                val fragment = self as IncidenceFragment
                // Casting activity to MainActivity throws if the fragment is detached, where
                // activity is null, or hosted by another activity; type 21 does the same for the
                // medical screen.
                val activity = fragment.activity as MainActivity
                activity.openDrawer()
            }

            21 -> {
                val fragment = self as MedicalFragment
                val activity = fragment.activity as MainActivity
                activity.openDrawer()
            }


            23 -> {
                val fragment = self as PaymentFragment
                fragment.navController.popBackStack()
            }

            24 -> {
                val fragment = self as PublishFragment
                // Goes back through the dispatcher rather than the nav controller, so back
                // callbacks registered with the activity get the chance to handle it first.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            25 -> {
                val fragment = self as QualificationV2Fragment
                val myViewModel = fragment.myViewModel
                // Loading is shown before the download is launched in viewModelScope, which
                // cancels the work when the view model is cleared.
                myViewModel.showLoading(true)
                val user = myViewModel.userSession
                val params : GetDownloadQualificationFileUseCase.Params
                // Family accounts download the selected child's grades
                if (user.getUserType().equals("FAM", true)){
                    // Both branches build the same Params except the last field: the child code
                    // with QualificationFamilyCallback here, the user's own code with
                    // QualificationStudentCallback otherwise. The type match ignores case, so fam
                    // also counts as a family account.
                    params = GetDownloadQualificationFileUseCase.Params(
                        user.getSchoolId(),
                        user.getUserToken(),
                        user.getAcademicYear(),
                        user.getUserType(),
                        user.getUserId(),
                        user.getChildCode()
                    )
                    println("### EL CODIGO DE HIJO ES: ${user.getChildCode()}")
                    myViewModel.getDownloadQualificationFileUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        QualificationFamilyCallback(myViewModel)
                    )
                }else{
                    params = GetDownloadQualificationFileUseCase.Params(
                        user.getSchoolId(),
                        user.getUserToken(),
                        user.getAcademicYear(),
                        user.getUserType(),
                        user.getUserId(),
                        user.getUserCode()
                    )
                    println("### EL CODIGO DE HIJO ES: ${user.getChildCode()}")
                    myViewModel.getDownloadQualificationFileUseCase.invoke(
                        myViewModel.viewModelScope,
                        params,
                        QualificationStudentCallback(myViewModel)
                    )
                }
            }

           26 -> {
               ScheduleFragment.openSchedule(self as ScheduleFragment, view)
           }


            28 -> {
                val fragment = self as VideoPreviewFragment
                fragment.navController.popBackStack()
            }

            else -> {
                // Every type without its own branch, including 5, 6, 9, 12, 22 and 27, lands here
                // and is cast to GalriTiaFragment, so such a type must be paired with that
                // fragment.
                val fragment = self as GalriTiaFragment
                fragment.navController.popBackStack()
            }


        }
    }
}
