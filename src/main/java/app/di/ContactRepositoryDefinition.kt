package app.di

import contact.ContactMapper
import datasource.ContactDataSource
import repository.ContactRepository

object ContactRepositoryDefinition : (dd.b_2, ad.a_2) -> ContactRepository {
    /**
     * ContactDataSource and ContactMapper are resolved without a qualifier; parameters are
     * ignored.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): ContactRepository = ContactRepository(scope.a<ContactDataSource>(null, ContactDataSource::class, null), scope.a<ContactMapper>(null, ContactMapper::class, null))
}
