package bi

import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.ui.payments.PaymentFragment

/** A failed load shows the error view (tapping it reloads) in place of the list's states. */
class ErrorCallback(private val fragment: PaymentFragment) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        failure ?: return
        fragment.myViewModel.setRefreshing(false)
        fragment.myViewModel.shouldShowEmptyView(false)
        fragment.myViewModel.showErrorCause(true)
    }
}
