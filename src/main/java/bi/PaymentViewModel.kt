/*
 * Loads the selected student's payments into payments and fetches receipt files for the screen to
 * save. A failed load goes to the base class, empties the list and stores the failure in error. A
 * finished download goes to the navigator with the body and its length as text.
 */
package bi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.interactor.PaymentService
import app.ui.common.PaymentAdapter
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.payment.GetDownloadRecordCRUseCase
import pe.com.priririo.cubicol.domain.usecase.payment.GetPaymentUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.PaymentView
import session.UserSession

/** The payments screen: the selected student's payments and the download of their receipts. */
class PaymentViewModel(
    private val getPaymentUseCase: GetPaymentUseCase,
    private val getDownloadRecordCRUseCase: GetDownloadRecordCRUseCase,
    val repository: PaymentService,
    private val session: UserSession
) : BaseViewModel<PaymentNavigator>() {
    val payments = MutableLiveData<List<PaymentView>>()
    val error = MutableLiveData<Failure>()
    val userData = MutableLiveData<String>()
    val paymentAdapter = PaymentAdapter(this)

    fun loadPayments() {
        setRefreshing(true)
        getPaymentUseCase(viewModelScope, GetPaymentUseCase.Params(session.getAlucod())) { result ->
            result.either({
                handleUseCaseFailureFromBase(it)
                payments.value = emptyList()
                error.value = it
            }, { payments.value = it })
        }
    }

    /** Downloads the receipt at [url]; the screen saves it as [name]. */
    fun downloadPayment(url: String, name: String) {
        showLoading(true)
        getDownloadRecordCRUseCase(viewModelScope, GetDownloadRecordCRUseCase.Params(url, name)) { result ->
            result.either(::handleUseCaseFailureFromBase) {
                showLoading(false)
                // OkHttp's contentLength() is -1 when the server sends no length, so the byte
                // count can be "-1".
                navigator?.onDownloadFileIsSuccess(it, name, it.contentLength().toString())
            }
        }
    }
}
