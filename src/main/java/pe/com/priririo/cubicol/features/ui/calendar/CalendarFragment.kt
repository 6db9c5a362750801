/*
 * Shows a month calendar with activities attached to days, and opens a dialog listing a day's
 * activities when a day that has any is tapped. The activities and their days are built in place
 * when the view is ready, not loaded from the view model. Each day is wrapped in a MyEventDay
 * carrying its list, and that list is read back through the myActivities extension in the click
 * listener. On each resume the hosting activity is told to show progress and set the toolbar
 * title.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.os.Bundle
import android.view.View
import calendar.CalendarViewModel
import com.applandeo.materialcalendarview.EventDay
import tg.FragmentCalendarBinding2 as FragmentCalendarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.MyActivityView
import pe.com.priririo.cubicol.model.MyEventDay
import pe.com.priririo.cubicol.model.myActivities
import pe.com.priririo.cubicol.model.setOnDayClickListener
import pe.cubicol.android.alexanderfleming.R

class CalendarFragment: BaseFragment<FragmentCalendarBinding, BaseViewModel<*>>() {

    /**
     * Resolved from Koin as CalendarViewModel and exposed to the base class as BaseViewModel through
     * myViewModel.
     */
    private val viewModel: CalendarViewModel by viewModel()

    override val myViewModel: BaseViewModel<*>
        get() = viewModel

    /**
     * This needs MainActivity as host, because the cast throws otherwise. It runs on every resume,
     * not only the first.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showProgress()
        (activity as MainActivity).setToolbarTitle("Calendario")
    }

    override val getBindingVariable: Int
        get() = 4

    override val getLayoutId: Int
        get() = R.layout.fragment_calendar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onFragmentViewReady(parentView: View) {
        // Each activity takes nine strings: the fourth and fifth are hour:minute times, and the
        // last is a hex colour string.
        val myActivitiesDay1 = arrayOf(
                MyActivityView("1",
                        "A",
                        "Actividad",
                        "10:30",
                        "11:30",
                        "Origen del Universo",
                        "En la cosmología moderna, el origen del universo es el instante en que apareció toda \n la materia y la energía que existe actualmente en el universo como consecuencia de \n una gran explosión, definiéndose al universo como todo lo que existe en el espacio.",
                        "Rojas Vega, Carlos",
                        "#FFAB00"
                        ),
                MyActivityView("2",
                        "CV",
                        "Clase en Vivo",
                        "14:30",
                        "15:30",
                        "Clase vivo Las Plantas",
                        "Entrar a la clase",
                        "Rojas Vega, Carlos",
                        "#512DA8")
        )
        val myActivitiesDay2 = arrayOf(
                MyActivityView("3",
                "A",
                        "Actividad",
                        "9:30",
                        "10:30",
                        "Las Piramides de Egipto",
                        "Las pirámides de Egipto son, de todos los vestigios legados por los egipcios de la antigüedad, \n los más portentosos y emblemáticos reconocidos. Construidas como criptas reales para los faraones desde el año 2700 a.C, \ncon bloques de piedra revestidos de caliza, eran a la vista, grandes construcciones de color blanco",
                "Rojas Vega, Carlos",
                "#E91E63"
                ),
                MyActivityView("4",
                "CV",
                "Clase en Vivo",
                "11:30",
                "13:30",
                "Clase Las Piramides",
                "Entrar a la clase",
                "Rojas Vega, Carlos",
                "#27AE60")
        )
        val events: MutableList<EventDay> = ArrayList()
        // The pattern reads year-month-day. Each parsed Date is midnight in the default time zone,
        // and it replaces the current time that Calendar.getInstance starts with.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val c1 = Calendar.getInstance()
        c1.time = sdf.parse("2021-05-25")
        val c2 = Calendar.getInstance()
        c2.time = sdf.parse("2021-05-01")
        // Each event pairs a day with an icon, an empty string and the day's activities. asList
        // turns the array into a List.
        events.add(MyEventDay(c1, R.drawable.ic_calendar, "", myActivitiesDay1.asList()))
        events.add(MyEventDay(c2, R.drawable.ic_calendar, "", myActivitiesDay2.asList()))
        viewDataBinding.calendarView.setEvents(events)
        // The listener is an extension from the model package, and it receives the tapped day.
        viewDataBinding.calendarView.setOnDayClickListener {

            if (it.myActivities.isNotEmpty()){
                // A day with no activities opens nothing. The dialog uses childFragmentManager, so
                // it belongs to this fragment.
                EventDialogFragment(it.myActivities).show(childFragmentManager, "DEMO")
            }

        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
