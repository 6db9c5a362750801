package app.main

import androidx.lifecycle.Observer
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment

/**
 * Adapts a callback to a LiveData Observer. The value may be null.
 */
class LiveDataObserver<T>(
    private val callback: (it: T) -> Unit,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(it: T) {
        when (kind) {
            0 -> callback(it)
            1 -> callback(it)
            2 -> callback(it)
            3 -> callback(it)
            4 -> callback(it)
            5 -> callback(it)
            6 -> callback(it)
            7 -> callback(it)
            8 -> callback(it)
            9 -> callback(it)
            10 -> callback(it)
            11 -> callback(it)
            12 -> callback(it)
            13 -> callback(it)
            14 -> callback(it)
            15 -> callback(it)
            16 -> callback(it)
            17 -> callback(it)
            18 -> callback(it)
            // Only kind 19 is routed through ScheduleFragment.handleResult. Every other kind,
            // including values above 28, passes the value straight to callback.
            19 -> ScheduleFragment.handleResult(it, callback)
            20 -> callback(it)
            21 -> callback(it)
            22 -> callback(it)
            23 -> callback(it)
            24 -> callback(it)
            25 -> callback(it)
            26 -> callback(it)
            27 -> callback(it)
            28 -> callback(it)
            else -> callback(it)
        }
    }
}
