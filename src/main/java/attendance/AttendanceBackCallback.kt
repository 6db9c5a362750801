/*
 * On the system back press, pops the attendance fragment's navigation back stack; the callback is
 * enabled from creation.
 */
package attendance

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.attendance.AttendanceFragment

/** Back leaves the attendance screen. */
class AttendanceBackCallback(private val fragment: AttendanceFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
