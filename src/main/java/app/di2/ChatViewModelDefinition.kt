package app.di2

import oi.ChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatViewModelDefinition : Function2<Scope, ParametersHolder, ChatViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatViewModel {
        return ChatViewModel(p1.get(), p1.get()/* GetLibraryUseCase */)
    }
}
