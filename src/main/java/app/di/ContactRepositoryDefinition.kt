/*
 * Koin definition assembling a ContactRepository from the ContactDataSource and ContactMapper
 * found in the calling scope; resolution parameters are not read.
 */
package app.di

import contact.ContactMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import datasource.ContactDataSource
import repository.ContactRepository

object ContactRepositoryDefinition : (Scope, ParametersHolder) -> ContactRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactRepository = ContactRepository(scope.get<ContactDataSource>(), scope.get<ContactMapper>())
}
