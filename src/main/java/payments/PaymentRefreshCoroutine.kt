package payments

import bi.PaymentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the payments (after a child switch), launched in the view model's scope. */
class PaymentRefreshCoroutine(
    private val viewModel: PaymentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPayments()
    }
}
