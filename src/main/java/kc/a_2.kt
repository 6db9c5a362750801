package kc

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class a_2 : HttpLoggingInterceptor.Logger {
    /**
     * Every message goes straight to Platform.log, with no filtering here.
     */
    override fun log(message: String) {
        Platform.get().log(message)
    }
}
