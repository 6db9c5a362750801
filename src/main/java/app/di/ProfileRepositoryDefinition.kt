/*
 * Koin definition that creates a ProfileRepository from the scope's ProfileDataSource and
 * ProfileMapper; resolution parameters are not consulted.
 */
package app.di

import datasource.ProfileDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileMapper
import repository.ProfileRepository

object ProfileRepositoryDefinition : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepository = ProfileRepository(scope.get<ProfileDataSource>(), scope.get<ProfileMapper>())
}
