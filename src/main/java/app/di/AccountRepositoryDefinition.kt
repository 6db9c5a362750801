/*
 * Koin definition that builds an AccountRepository from the scope's AccountSource and
 * AccountMapper; the parameters passed at resolution are ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import account.AccountMapper
import remote.AccountSource
import repository.AccountRepository

internal object AccountRepositoryDefinition : Function2<Scope, ParametersHolder, AccountRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): AccountRepository =
			AccountRepository(scope.get<AccountSource>(), scope.get<AccountMapper>())
}
