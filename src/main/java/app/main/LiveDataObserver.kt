/*
 * Wraps a callback as a LiveData Observer tagged with a kind number. Every kind passes the new
 * value straight to the callback except kind 19, which hands both the value and the callback to
 * ScheduleFragment.handleResult.
 */
package app.main

import androidx.lifecycle.Observer
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment

class LiveDataObserver<T>(
    private val callback: (value: T) -> Unit,
    private val kind: Int
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            // Here the callback is not called directly; whether it runs is left to
            // ScheduleFragment.handleResult. Kinds above 28 or below 0 reach else and call the
            // callback directly.
            19 -> ScheduleFragment.handleResult(value, callback)
            20 -> callback(value)
            21 -> callback(value)
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
