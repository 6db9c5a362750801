package pe.com.priririo.cubicol.features.ui.calendar

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.common.ActionClickListener
import calendar.ScheduleStore
import calendar.showEvents
import com.prolificinteractive.materialcalendarview.CalendarMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentMyCalendarBinding

/** The calendar of events shown by weeks or by months, with a dot on each day with events. */
class MyCalendarFragment : BaseFragment<FragmentMyCalendarBinding, ScheduleStore>() {

    override val myViewModel: ScheduleStore by viewModel()

    val userSessionLazy = inject<UserSession>()

    val userSession: UserSession by userSessionLazy

    override val getBindingVariable: Int
        get() = 5

    override val getLayoutId: Int
        get() = R.layout.fragment_my_calendar

    override fun onFragmentViewReady(view: View) {
        viewDataBinding.weekModeIcon.setOnClickListener(ActionClickListener(14, this))
        viewDataBinding.monthModeIcon.setOnClickListener { setMode(CalendarMode.MONTHS) }
        myViewModel.events.observe(viewLifecycleOwner, CallbackObserver({ viewDataBinding.calendarView.showEvents(it) }))
        myViewModel.loadEvents()
    }

    /** Shows the calendar by weeks or by months; the icon of the mode shown takes the school's colour. */
    fun setMode(mode: CalendarMode) {
        val white = ContextCompat.getColor(requireContext(), R.color.White)
        val primary = Color.parseColor(myViewModel.getPrimaryColor())
        viewDataBinding.weekModeIcon.drawable.setTint(if (mode == CalendarMode.WEEKS) primary else white)
        viewDataBinding.monthModeIcon.drawable.setTint(if (mode == CalendarMode.MONTHS) primary else white)
        viewDataBinding.calendarView.state().edit().setCalendarDisplayMode(mode).commit()
    }
}
