/*
 * Bundles five unrelated callbacks into one object so that a single instance can be registered as
 * a permission-result, bottom-navigation, task-completion, pull-to-refresh or calendar-filter
 * listener. The constructor id picks a branch inside onComplete, onRefresh and test, and each
 * branch casts value to the type it expects. A mismatched id and value pair therefore fails with
 * ClassCastException. onActivityResult and onNavigationItemSelected ignore id and always cast
 * value.
 */
package app.callbacks

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.schedule.ScheduleLocalSource
import app.splash.SplashResultCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.utils.CalendarProperties
import com.applandeo.materialcalendarview.utils.SelectedDay
import androidx.lifecycle.viewModelScope
import androidx.navigation.ui.NavigationUI
import java.util.function.Predicate
import java.util.Calendar
import kotlin.jvm.internal.Ref
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity

// Shared listener; [id] selects which behaviour runs for the given [value].
class MultiListener(val id: Int, val value: Any): Predicate<Any>, SwipeRefreshLayout.OnRefreshListener,
    BottomNavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<Boolean>, OnCompleteListener<Any?> {
    /**
     * The granted flag is never read, so the splash use case runs whether or not the permission
     * was granted.
     */
    override fun onActivityResult(granted: Boolean) {
        val activity = value as SplashActivity

        val viewModel = activity.myViewModel
        // It runs in the view model's own scope, so the work is cancelled when that view model is
        // cleared.
        viewModel.useCase.invoke(viewModel.viewModelScope, Any(), SplashResultCallback(viewModel))
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = value as MainActivity
        // Tapping the tab that is already selected skips navigation, so the same destination is
        // not pushed again.
        if (item.itemId != activity.viewDataBinding.bottomNavigation.selectedItemId) {
            NavigationUI.onNavDestinationSelected(item, activity.navController)
        }
        // The result is always true, so the tapped item is shown as selected even if
        // onNavDestinationSelected found no matching destination.
        return true
    }

    override fun onComplete(task: Task<Any?>) {
        // Id 0 reports the subscription outcome through the shared ref, and any other id is
        // treated as token retrieval.
        when(id){
            0 -> {
                // The caller keeps the ObjectRef and reads element after the task completes. This
                // is how the message gets back out of the callback.
                @Suppress("UNCHECKED_CAST")
                val message = value as Ref.ObjectRef<String>

                if(!task.isSuccessful){
                    message.element = "Error al suscribirse"
                }
                else message.element = "Sesión cerrada"
            }

            else -> {
                val scheduleLocalSource = value as ScheduleLocalSource
                // A failed task leaves the stored token unchanged. A null result is saved as an
                // empty string, and a null session skips the save.
                if(task.isSuccessful){
                    scheduleLocalSource.session?.saveToken(task.result as String? ?: "")
                }
            }
        }
    }

    override fun onRefresh() {
        // Id 3 refreshes the courier list and id 4 the incidents. Every other id, including 0 and
        // 1, is treated as the medical screen.
        when(id){

            3 -> {
                val fragment = value as CourierFragment
            
                // selectedId must be set before the user can pull to refresh, otherwise the !!
                // throws NullPointerException.
                fragment.myViewModel.loadCourier(fragment.selectedId!!, null)
                // The spinner is hidden right after the load is requested, not when the data
                // arrives.
                fragment.viewDataBinding.swipeRefresh.isRefreshing = false
            }

            4 -> {
                val fragment = value as IncidenceFragment

                fragment.myViewModel.loadIncidents()
                fragment.viewDataBinding.swipeRefresh.isRefreshing = false
            }

            else -> {
                val fragment = value as MedicalFragment

                fragment.myViewModel.loadMedicalRecords()
                fragment.viewDataBinding.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun test(t: Any): Boolean {
        // Id 1 matches disabled days, and any other id matches events that fall on the selected
        // calendar.
        return when(id){
            1 -> {
                val calendarProperties = value as CalendarProperties

                val day = t as SelectedDay

                // Returns true when the day's calendar appears in disabledDays, so the predicate
                // selects disabled days rather than enabled ones.
                calendarProperties.disabledDays.contains(day.calendar)
            }

            else -> {
                val selectedDay = value as Calendar
                val eventsDay = t as EventDay

                // Calendar equality compares the instant and calendar settings, not just the date.
                // The label colour is internal to the calendar library, whose own day filter this is.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                eventsDay.calendar == selectedDay && eventsDay.labelColor != 0

            }
        }
    }
}
