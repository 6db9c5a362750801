/*
 * Builds a CourierViewModel for Koin, resolving each of its four constructor arguments by type
 * from scope p1; any parameters in p2 are ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.courier.CourierViewModel

object CourierViewModelDefinition : Function2<Scope, ParametersHolder, CourierViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourierViewModel {
        return CourierViewModel(
            p1.get(),
            p1.get()/* GetCourierUseCase */,
            p1.get(),
            p1.get()/* GetCourierMoveMessageUseCase */
        )
    }
}
