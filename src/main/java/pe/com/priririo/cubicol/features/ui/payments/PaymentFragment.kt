/*
 * Shows the user's payment list and downloads a chosen payment document. On view setup the
 * fragment registers itself as the view model's navigator and starts a load. It then observes the
 * payments LiveData and refills the view model's adapter whenever a non-null list arrives. The
 * empty, error and swipe-refresh views all retry that same load. Opening or clicking a link asks
 * the view model to download it, and the onDownloadFileIsSuccess navigator callback saves the body
 * in a coroutine, then previews PDFs or shows a toast for other files.
 */
package pe.com.priririo.cubicol.features.ui.payments

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import bi.BackPressedHandler
import bi.ErrorCallback
import bi.PaymentNavigator
import bi.PaymentViewModel
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import kh.PdfPreviewDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.PaymentView
import pe.cubicol.android.alexanderfleming.R
import download.FileDownloader
import tg.FragmentPaymentBinding
import okhttp3.ResponseBody

class PaymentFragment : BaseFragment<FragmentPaymentBinding, PaymentViewModel>(), PaymentNavigator {

    override val myViewModel: PaymentViewModel by viewModel()

    override val getLayoutId: Int
        get() = R.layout.fragment_payment

    override val getBindingVariable: Int
        get() = 81

    /**
     * Assigned in onFragmentViewReady, so reading it before the view is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun showPaymentNotFound() {
        showToast("No se encontró boleta de pago")
    }

    override fun onPaymentLinkOpened(url: String) {
        // The suffix is the text after the last slash, so "a/b/boleta.pdf" gives "boleta.pdf", and
        // a URL ending in "/" gives an empty suffix.
        val paymentUrlSuffix = url.split("/").last()
        myViewModel.downloadPayment(url, paymentUrlSuffix)
    }

    /**
     * Same handling as onPaymentLinkOpened, so both entry points lead to one download path.
     */
    override fun onPaymentLinkClicked(url: String) {
        val paymentUrlSuffix = url.split("/").last()
        myViewModel.downloadPayment(url, paymentUrlSuffix)
    }

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        val callback = BackPressedHandler(this@PaymentFragment)
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)
        // The navigator is set before loadPayments so that callbacks triggered by the load can
        // reach this fragment.
        myViewModel.setNavigator(this)
        myViewModel.loadPayments()
        myViewModel.userData.value = myViewModel.repository.getUserData()
        val payments = myViewModel.payments
        // A null list is ignored and leaves the current state as it is; a non-null list stops the
        // refresh spinner, toggles the empty view, hides the error cause and replaces the adapter
        // contents entirely.
        val paymentsObserver: (List<PaymentView>?) -> Unit = { paymentList ->
            paymentList?.let {
                myViewModel.setRefreshing(false)
                myViewModel.shouldShowEmptyView(paymentList.isEmpty())
                myViewModel.showErrorCause(false)
                val adapter = myViewModel.paymentAdapter
                adapter.payments.clear()
                adapter.payments.addAll(paymentList)
                adapter.notifyDataSetChanged()
            }
        }
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive duplicate updates.
        payments.observe(viewLifecycleOwner, Observer(paymentsObserver))
        viewDataBinding.notFoundView.setOnClickListener {
            myViewModel.loadPayments()
        }
        viewDataBinding.errorView.setOnClickListener {
            myViewModel.loadPayments()
        }
        viewDataBinding.paymentSwipeRefresh.setOnRefreshListener {
            myViewModel.loadPayments()
        }
        viewDataBinding.btnBack.setOnClickListener(ActionClickListener(23, this))
        viewDataBinding.btnMenu.setOnClickListener(ClickDispatcher(22, this))
        val error = myViewModel.error
        error.observe(viewLifecycleOwner, Observer(ErrorCallback(this)))
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onDownloadFileIsSuccess(stream: ResponseBody,
                                         name: String,
                                         bytes: String) {
        // The loading indicator stays on until saveFile returns inside the coroutine below.
        myViewModel.showLoading(true)
        // Strip characters that are not allowed in file names
        val fileName = name.replace("(", "")
            .replace(")", "")
            .replace("$", "")
            .replace("%", "")
            .replace("@", "")
            .replace("#", "")
            .replace(";", "")
            .replace(":", "-")
        // lifecycleScope cancels the save if the fragment is destroyed; the coroutine scope itself
        // is passed as saveFile's first argument.
        lifecycleScope.launch {
            val file = FileDownloader.saveFile(
                this,
                stream,
                requireActivity(),
                fileName,
                bytes
            )
            myViewModel.showLoading(false)
            // Only PDFs get the preview dialog, and only when the download returned a file; a
            // null result shows nothing.
            if (fileName.contains("pdf", ignoreCase = true)) {
                file?.let {
                    PdfPreviewDialogFragment()
                        .apply {
                            arguments = bundleOf(
                                "BUNDLE_QUALIFICATION_FILE" to file.absolutePath
                            )
                        }
                        .show(childFragmentManager,
                            "PREVIEW_QUALIFICATION_DIALOG_FRAGMENT")
                }
            } else {
                // Non-PDF names get this toast even when saveFile returned null.
                showToast("Boleta descargada")
            }
        }
    }
}
