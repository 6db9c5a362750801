package datasource

import remote.CourierService
import retrofit2.Retrofit

/** The user's address book at the school's server. */
class ContactDataSource(retrofit: Retrofit) {
    private val service = retrofit.create(CourierService::class.java)

    suspend fun contacts(user: String, code: String) = service.contacts(user, code)
}
