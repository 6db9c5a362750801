package calendar

import pe.com.priririo.cubicol.features.base.BaseViewModel

/** The model of the calendar of activities; the screen holds its days itself. */
class CalendarViewModel : BaseViewModel<Any>()
