package kc

import gc.h_2

class a_2 : b_2.a_2 {
    /**
     * Every message goes straight to h_2.j, with no filtering here.
     */
    override fun a(message: String) {
        h_2.j(h_2.a, message, 0, 6)
    }
}
