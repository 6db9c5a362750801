package kb

import java.util.Random

class b_2 : a_2() {
    /**
     * One Random per thread, so threads never share an instance.
     */
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun c(): Random = implStorage.get()
}
