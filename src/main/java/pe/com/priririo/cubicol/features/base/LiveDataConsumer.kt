package pe.com.priririo.cubicol.features.base

import androidx.lifecycle.Observer

/** An [Observer] of any value that hands it to [callback]; [kind] only tells the call sites apart. */
class LiveDataConsumer(private val callback: (Any?) -> Unit, val kind: Int = 0) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
