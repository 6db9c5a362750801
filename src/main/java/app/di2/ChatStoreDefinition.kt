package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uh.ChatStore

object ChatStoreDefinition : Function2<Scope, ParametersHolder, ChatStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatStore {
        return ChatStore(p1.get(), p1.get()/* GetPublishUseCase */)
    }
}
