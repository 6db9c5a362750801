package app.interactor

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.model.PaymentView
import session.UserSession

/** The student's payments and their receipts, from the school's server. */
class PaymentService(private val api: RecordsApi, private val session: UserSession) {
    suspend fun getPayments(alucod: String): List<PaymentView> = api.payments(alucod).data() ?: emptyList()

    suspend fun downloadReceipt(url: String): ResponseBody = api.receipt(url)

    /** The name of the user the payments are shown to. */
    fun getUserData(): String = session.getName()
}
