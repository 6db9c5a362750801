/*
 * Ties a calendar view, a category filter row and a list of the selected day's events to
 * MyCalendarViewModel. onFragmentViewReady sets up views, listeners and observers, then asks the
 * model to load events; each new event list redraws the calendar's dots and refills the day list,
 * and so does each date change. The day list is built from eventsOf for the selected date, mapped
 * to MyActivityView for ActivityAdapter, and a tap on a homework event navigates to the review
 * screen.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.holders.ClickDispatcher
import app.ui.common.CalendarFilterAdapter
import calendar.ActivityAdapter
import calendar.MyCalendarViewModel
import calendar.showEvents
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.model.CalendarEventView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.MyActivityView
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentMyCalendarEventBinding

/**
 * My calendar of events (the bottom tab): the month or the week with a dot on each day with events,
 * a filter by category, and the events of the chosen day. A homework's event (category "T", its id
 * the homework's) opens the answer delivered to it; back returns here.
 */
class MyCalendarEventFragment : BaseFragment<FragmentMyCalendarEventBinding, MyCalendarViewModel>() {

    /**
     * Koin gives this fragment its view model; myViewModel returns the same instance, so
     * BaseFragment and this class share one model.
     */
    val viewModel: MyCalendarViewModel by viewModel()

    override val myViewModel: MyCalendarViewModel
        get() = viewModel

    override val getBindingVariable: Int
        get() = 5

    override val getLayoutId: Int
        get() = R.layout.fragment_my_calendar_event

    /**
     * Built once with the fragment; showDay only swaps its items.
     */
    val eventAdapter = ActivityAdapter(onClick = ::openEvent)

    override fun onFragmentViewReady(view: View) {
        val binding = viewDataBinding
        binding.rvEvents.adapter = eventAdapter
        // Today is selected before the load, so showDay has a date once events arrive.
        binding.calendarView.selectedDate = CalendarDay.today()
        binding.calendarView.setOnDateChangedListener { _, _, _ -> showDay() }
        binding.weekModeIcon.setOnClickListener { setMode(CalendarMode.WEEKS) }
        binding.monthModeIcon.setOnClickListener(ClickDispatcher(12, this))
        // Each publications change replaces the filter adapter; picking a filter passes its type
        // to the model's filter.
        viewModel.publications.observe(viewLifecycleOwner, CallbackObserver({ publications ->
            binding.rvFilters.adapter = CalendarFilterAdapter(publications) { viewModel.filter(it.type) }
        }))
        viewModel.events.observe(viewLifecycleOwner, CallbackObserver({ events ->
            binding.calendarView.showEvents(events)
            // A new event list also refreshes the selected day's list, not only the dots.
            showDay()
        }))
        viewModel.loadEvents()
    }

    /** Shows the calendar by weeks or by months; the icon of the mode shown takes the school's colour. */
    fun setMode(mode: CalendarMode) {
        val binding = viewDataBinding
        val white = ContextCompat.getColor(requireContext(), R.color.White)
        // getPrimaryColor must give a string Color.parseColor accepts, such as #RRGGBB, or
        // parseColor throws IllegalArgumentException.
        val primary = Color.parseColor(viewModel.getPrimaryColor())
        binding.weekModeIcon.drawable.setTint(if (mode == CalendarMode.WEEKS) primary else white)
        binding.monthModeIcon.drawable.setTint(if (mode == CalendarMode.MONTHS) primary else white)
        // The edited state is applied by commit; caching the calendar position asks the view to
        // keep its place across the mode change.
        binding.calendarView.state().edit().setCalendarDisplayMode(mode).isCacheCalendarPositionEnabled(true).commit()
    }

    /** The events of the selected day. */
    private fun showDay() {
        // With no date selected, today's calendar is used.
        val day = viewDataBinding.calendarView.selectedDate?.calendar ?: Calendar.getInstance()
        val events = viewModel.eventsOf(day)
        eventAdapter.items = events.map(::toActivity)
        eventAdapter.notifyDataSetChanged()
        // The no-events notice shows only when the day has no events, e.g. zero events gives
        // VISIBLE.
        viewDataBinding.tvNoEvents.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openEvent(event: MyActivityView) {
        // Only events with code "T" navigate; any other tap is ignored.
        if (event.code != "T") return
        // The event's id and title go to the review screen inside an ExerciseView under
        // "exerciseBundle".
        findNavController().navigate(R.id.reviewHomeworkFragment, bundleOf("exerciseBundle" to ExerciseView(event.id, "A", event.title)))
    }

    /**
     * Copies the calendar event field by field; the fifth field is left empty.
     */
    private fun toActivity(event: CalendarEventView) = MyActivityView(
        event.id, event.type, event.typeName, event.hour, "", event.title, event.description, event.teacher, event.secBG
    )
}
