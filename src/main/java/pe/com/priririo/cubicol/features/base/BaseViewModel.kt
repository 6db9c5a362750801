package pe.com.priririo.cubicol.features.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pe.com.priririo.cubicol.domain.entity.Failure

/** The state every screen model shares: its navigator, the loader and the failures to show. */
abstract class BaseViewModel<N> : ViewModel() {
    @set:JvmName("assignNavigator")
    var navigator: N? = null
    val isLoading = MutableLiveData(false)
    val failureMessage = MutableLiveData<String>()

    fun setNavigator(navigator: N?) {
        this.navigator = navigator
    }

    fun showLoading(value: Boolean) {
        isLoading.postValue(value)
    }

    fun showLoadingBG(value: Boolean) = showLoading(value)

    fun handleUseCaseFailureFromBase(failure: Failure) {
        showLoading(false)
        failureMessage.postValue(
            when (failure) {
                is Failure.NetworkConnection -> "No se pudo conectar con el servidor"
                is Failure.SessionExpired -> "La sesión ha expirado"
                is Failure.ServerError -> failure.message
            }
        )
    }
}
