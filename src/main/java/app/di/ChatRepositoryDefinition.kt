package app.di

import chat.ChatMapper
import datasource.ChatDataSource
import repository.ChatRepository

object ChatRepositoryDefinition : (dd.b_2, ad.a_2) -> ChatRepository {
    /**
     * ChatDataSource and ChatMapper are resolved unqualified; parameters are never read here.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): ChatRepository = ChatRepository(scope.a<ChatDataSource>(null, ChatDataSource::class, null), scope.a<ChatMapper>(null, ChatMapper::class, null))
}
