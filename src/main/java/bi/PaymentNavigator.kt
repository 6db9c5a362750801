/*
 * Screen callbacks for payments; a finished download arrives with its body, file name and byte
 * count.
 */
package bi

import okhttp3.ResponseBody

interface PaymentNavigator {
    fun showPaymentNotFound()
    fun onPaymentLinkOpened(url: String)
    fun onPaymentLinkClicked(url: String)
    fun onDownloadFileIsSuccess(stream: ResponseBody, name: String, bytes: String)
}
