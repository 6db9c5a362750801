/*
 * Creates a MessageRepository from the MessageSource and MessageMapper resolved in the Koin scope;
 * resolution fails if either one has no definition.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import message.MessageMapper
import remote.MessageSource
import repository.MessageRepository

internal object MessageRepositoryDefinition : Function2<Scope, ParametersHolder, MessageRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): MessageRepository =
			MessageRepository(scope.get<MessageSource>(), scope.get<MessageMapper>())
}
