package pe.com.priririo.cubicol.features.base

import androidx.lifecycle.Observer

/** An [Observer] that hands each value to [callback]; [kind] only tells the call sites apart. */
class ObserverConsumer<T>(private val callback: (T) -> Unit, val kind: Int = 0) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
