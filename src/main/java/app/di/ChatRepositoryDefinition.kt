/*
 * Koin definition that assembles a ChatRepository from the ChatDataSource and ChatMapper resolved
 * in the scope, ignoring parameters.
 */
package app.di

import chat.ChatMapper
import datasource.ChatDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ChatRepository

object ChatRepositoryDefinition : (Scope, ParametersHolder) -> ChatRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatRepository = ChatRepository(scope.get<ChatDataSource>(), scope.get<ChatMapper>())
}
