package repository

import contact.ContactMapper
import datasource.ContactDataSource

/** The people the user can write to. */
class ContactRepository(private val source: ContactDataSource, private val mapper: ContactMapper) {
    suspend fun contacts(user: String, code: String) = mapper.map(source.contacts(user, code))
}
