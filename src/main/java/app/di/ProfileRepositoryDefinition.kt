package app.di

import datasource.ProfileDataSource
import profile.ProfileMapper
import repository.ProfileRepository

object ProfileRepositoryDefinition : (dd.b_2, ad.a_2) -> ProfileRepository {
    /**
     * ProfileDataSource and ProfileMapper are resolved unqualified; parameters are not consulted
     * here.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): ProfileRepository = ProfileRepository(scope.a<ProfileDataSource>(null, ProfileDataSource::class, null), scope.a<ProfileMapper>(null, ProfileMapper::class, null))
}
