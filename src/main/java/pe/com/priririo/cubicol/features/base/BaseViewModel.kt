package pe.com.priririo.cubicol.features.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import pe.com.priririo.cubicol.domain.entity.Failure

/** The state every screen model shares: its navigator, the loader and the failures to show. */
abstract class BaseViewModel<N> : ViewModel() {
    @set:JvmName("assignNavigator")
    var navigator: N? = null
    val isLoading = MutableLiveData(false)
    val failureMessage = MutableLiveData<String>()
    val isRefreshing = MutableLiveData(false)
    val isEmpty = MutableLiveData(false)
    val isError = MutableLiveData(false)

    fun setNavigator(navigator: N?) {
        this.navigator = navigator
    }

    fun showLoading(value: Boolean) {
        isLoading.postValue(value)
    }

    /** The loader shown over the screen while a file is prepared. */
    fun showLoadingBG(show: Boolean) = showLoading(show)

    fun setRefreshing(refreshing: Boolean) = isRefreshing.postValue(refreshing)

    fun shouldShowEmptyView(empty: Boolean) = isEmpty.postValue(empty)

    fun showErrorCause(error: Boolean) = isError.postValue(error)

    fun handleUseCaseFailureFromBase(failure: Failure) {
        showLoading(false)
        if (failure is Failure.SessionExpired) sessionEvents.tryEmit(false)
        failureMessage.postValue(messageOf(failure))
    }

    companion object {
        /** What the user is told of [failure]. */
        fun messageOf(failure: Failure) = when (failure) {
            is Failure.NetworkConnection -> "No se pudo conectar con el servidor"
            is Failure.SessionExpired -> "La sesión ha expirado"
            is Failure.ServerError -> failure.message
        }

        /** false whenever a call of any screen finds the session expired (the main screen asks to validate it). */
        val sessionEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    }
}
