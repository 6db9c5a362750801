/*
 * Loads and saves the user's notification settings through two use cases, both keyed by
 * session.getUser(). Both calls show the loader and end in handleResult, so after a save the list
 * is replaced by the settings the server sends back.
 */
package pe.com.priririo.cubicol.features.ui.config_not

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotEntity
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotMainEntity
import pe.com.priririo.cubicol.domain.usecase.configNot.GetConfigNotUseCase
import pe.com.priririo.cubicol.domain.usecase.configNot.GetSaveConfigNotUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import session.UserSession

/** The user's notification settings as the server keeps them; a switch saves one of them. */
class ConfigNotViewModel(
    private val session: UserSession,
    private val getConfigNotUseCase: GetConfigNotUseCase,
    private val saveConfigNotUseCase: GetSaveConfigNotUseCase
) : BaseViewModel<Any>() {
    val settings = MutableLiveData<List<ConfigNotEntity>>()

    fun loadSettings() {
        showLoading(true)
        getConfigNotUseCase(viewModelScope, GetConfigNotUseCase.Params(session.getUser()), ::handleResult)
    }

    fun saveSetting(setting: ConfigNotEntity, active: Boolean) {
        showLoading(true)
        // A setting without an id is sent with an empty string.
        saveConfigNotUseCase(viewModelScope, GetSaveConfigNotUseCase.Params(session.getUser(), setting.id ?: "", active), ::handleResult)
    }

    /** The server's settings are shown as they stand; a refusal shows its message. */
    private fun handleResult(result: Either<Failure, ConfigNotMainEntity>) = result.either(::handleUseCaseFailureFromBase) { entity ->
        showLoading(false)
        // A success with no datos shows an empty list; any other status shows log instead. Both
        // use setValue, which LiveData allows only on the main thread.
        if (entity.status == "success") settings.value = entity.datos ?: emptyList()
        else failureMessage.value = entity.log
    }
}
