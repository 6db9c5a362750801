package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import account.AccountMapper
import remote.AccountSource
import repository.AccountRepository

internal object AccountRepositoryDefinition : Function2<Scope, ParametersHolder, AccountRepository> {
	/**
	 * Source and mapper both come from the scope; either one missing makes resolution throw.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): AccountRepository =
			AccountRepository(p1.get<AccountSource>(), p1.get<AccountMapper>())
}
