package remote

import retrofit2.Retrofit

/** The messages calls of the school's server (the "SERVICE" Retrofit). */
class MessageSource(retrofit: Retrofit) {
    val service: CourierService = retrofit.create(CourierService::class.java)
}
