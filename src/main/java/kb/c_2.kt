package kb

import java.io.Serializable

abstract class c_2 {
    abstract fun a(): Int

    open fun b(): Int = a()

    /**
     * The companion forwards both calls to the shared instance e.
     */
    companion object a_2 : c_2(), Serializable {
        @JvmField
        val e: c_2 = db.b_2.a.b()

        override fun a(): Int = e.a()

        override fun b(): Int = e.b()
    }
}
