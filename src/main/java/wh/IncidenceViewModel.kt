/*
 * Loads the student's incidents through the use case and flattens them with IncidenceMapper. It
 * then publishes the list and an error text for the fragment's observers to show. load shows the
 * navigator's progress indicator for the length of the call, and loadIncidents and requestTopic
 * both just call load.
 */
package wh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pe.com.priririo.cubicol.domain.usecase.incidence.GetIncidenceUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.IncidenceView
import session.UserSession

/** The selected student's incidents, by topic. */
class IncidenceViewModel(
    private val getIncidenceUseCase: GetIncidenceUseCase,
    val preferences: UserSession,
    private val mapper: IncidenceMapper
) : BaseViewModel<IncidenceNavigator>() {
    val headerTitle = MutableLiveData<String>()
    val list = MutableLiveData<List<IncidenceView>>()
    val messageError = MutableLiveData<String>()

    fun load() {
        navigator?.showProgress(true)
        // The student code is read from the session on every call, so each load asks for whichever
        // student the session currently holds.
        getIncidenceUseCase(viewModelScope, GetIncidenceUseCase.Params(preferences.getAlucod())) { result ->
            navigator?.showProgress(false)
            result.either({
                handleUseCaseFailureFromBase(it)
                list.value = emptyList()
                messageError.value = "No se pudo cargar las incidencias"
            }, {
                val incidents = mapper.map(it)
                list.value = incidents
                // The empty string clears the error text, which IncidenceErrorObserver then hides,
                // so a non-empty result also removes an earlier error.
                messageError.value = if (incidents.isEmpty()) "No se registran incidencias" else ""
            })
        }
    }

    fun loadIncidents() = load()

    fun requestTopic() = load()
}
