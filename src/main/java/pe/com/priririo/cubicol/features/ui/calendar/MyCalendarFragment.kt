/*
 * Shows MyCalendarViewModel's events as dots on the calendar view: the two mode icons get their
 * click listeners, every new event list redraws the calendar, and the load starts once the view is
 * ready.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.view.View
import app.ui.holders.ClickDispatcher
import app.ui.common.ActionClickListener
import calendar.MyCalendarViewModel
import calendar.showEvents
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentMyCalendarBinding

/** The calendar of events shown by weeks or by months, with a dot on each day with events. */
class MyCalendarFragment : BaseFragment<FragmentMyCalendarBinding, MyCalendarViewModel>() {

    override val myViewModel: MyCalendarViewModel by viewModel()

    /**
     * Holds Koin's lazy injection; userSession delegates to it, so the session is resolved only on
     * first read.
     */
    val userSessionLazy = inject<UserSession>()

    val userSession: UserSession by userSessionLazy

    override val getBindingVariable: Int
        get() = 5

    override val getLayoutId: Int
        get() = R.layout.fragment_my_calendar

    override fun onFragmentViewReady(view: View) {
        viewDataBinding.weekModeIcon.setOnClickListener(ActionClickListener(14, this))
        viewDataBinding.monthModeIcon.setOnClickListener(ClickDispatcher(13, this))
        // Each new event list is drawn whole by showEvents.
        myViewModel.events.observe(viewLifecycleOwner, CallbackObserver({ viewDataBinding.calendarView.showEvents(it) }))
        myViewModel.loadEvents()
    }
}
