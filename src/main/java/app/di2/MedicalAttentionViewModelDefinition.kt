/*
 * Builds a MedicalAttentionViewModel for Koin from three dependencies looked up by type in p1; an
 * unbound type makes creation throw.
 */
package app.di2

import medical.MedicalAttentionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MedicalAttentionViewModelDefinition : Function2<Scope, ParametersHolder, MedicalAttentionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MedicalAttentionViewModel {
        return MedicalAttentionViewModel(
            p1.get(),
            p1.get()/* GetMedicalAttentionUseCase */,
            p1.get()
        )
    }
}
