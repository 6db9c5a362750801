/*
 * Loads the medical attentions of the student whose code the session holds, and posts the list and
 * a message for the medical screen. A failure goes to the shared handling and posts an empty list
 * with an error message. A success posts the mapped list, with an empty message when there are
 * entries.
 */
package medical

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.medical2.MedicalAttentionMapper
import pe.com.priririo.cubicol.domain.usecase.medical_attention.GetMedicalAttentionUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.MedicalModelView
import session.UserSession

/** The medical attentions given to the selected student, with the school's name. */
class MedicalAttentionViewModel(
    val preferences: UserSession,
    private val getMedicalAttentionUseCase: GetMedicalAttentionUseCase,
    private val mapper: MedicalAttentionMapper
) : BaseViewModel<Any>() {
    val schoolNameValue = MutableLiveData<String>()
    /**
     * A read-only view of schoolNameValue for observers.
     */
    val schoolName: LiveData<String> = schoolNameValue
    val medicalAttention = MutableLiveData<List<MedicalModelView>>()
    val message = MutableLiveData<String>()

    fun loadMedicalAttention() {
        // The student is the one whose code the session holds when the load starts.
        getMedicalAttentionUseCase(viewModelScope, GetMedicalAttentionUseCase.Params(preferences.getAlucod())) { result ->
            result.either({
                handleUseCaseFailureFromBase(it)
                medicalAttention.value = emptyList()
                message.value = "No se pudo cargar las atenciones médicas"
            }, {
                val list = mapper.convert(it).orEmpty()
                medicalAttention.value = list
                // The empty string is what MedicalMessageObserver hides, so a non-empty list shows
                // without a message.
                message.value = if (list.isEmpty()) "No se registran atenciones médicas" else ""
            })
        }
    }

    /**
     * Both loadMedicalRecords and executeUseCase run the same load.
     */
    fun loadMedicalRecords() = loadMedicalAttention()

    fun executeUseCase() = loadMedicalAttention()
}
