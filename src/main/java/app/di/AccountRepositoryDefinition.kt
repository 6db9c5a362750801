package app.di

import datasource.AccountDataSource
import mapper.AccountMapper
import repository.AccountRepository

object AccountRepositoryDefinition : (dd.b_2, ad.a_2) -> AccountRepository {
    /**
     * AccountDataSource and AccountMapper are both resolved without a qualifier; parameters go
     * unused.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): AccountRepository = AccountRepository(scope.a<AccountDataSource>(null, AccountDataSource::class, null), scope.a<AccountMapper>(null, AccountMapper::class, null))
}
