/*
 * Shows grades in a WebView by POSTing the session token and a student or family code to a URL
 * that the view model supplies, and saves and previews report PDFs. onViewCreated sets up the
 * WebView and cookies, registers the fragment as the view model's navigator and collects its
 * events while the view is at least STARTED. A UrlReady event stores the base URL that
 * loadPeriodUrl later extends with a period number, so it must arrive before a period is loaded.
 * PeriodsLoaded fills the period list and starts the detail fetch, and FileReady writes the PDF
 * and opens a preview dialog.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.common.ActionClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentQualificationV2Binding
import session.UserSession
import download.FileDownloader
import kh.PdfPreviewDialogFragment
import java.net.URLEncoder

class QualificationV2Fragment : BaseFragment<FragmentQualificationV2Binding, QualificationV2ViewModel>(), QualificationNavigator {
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    /**
     * Only incremented, so only the first clickActualPeriod call performs a click.
     */
    var actualPeriodClicks = 0
    private var actualPeriodIndex: Int? = DEFAULT_INDEX
    
    // Usar DI con Koin
    override val myViewModel: QualificationV2ViewModel by viewModel()
    private val sessionData: UserSession by inject()
    
    /**
     * Stays empty until a UrlReady event arrives; loading a period before that posts to
     * "/<periodNum>".
     */
    private var urlToWebView = ""

    override val getBindingVariable: Int
        get() = 86

    override val getLayoutId: Int
        get() = R.layout.fragment_qualification_v2

    override fun onFragmentViewReady(view: View) {
    }

    override fun loadPeriodUrl(period: PeriodView) {

        System.out.println("### URL TO W: \"${urlToWebView}/${period.periodNum ?: ""}\"")
        myViewModel.showLoading(true)

        // For base "…/notas" and periodNum 3 this gives "…/notas/3"; a null periodNum leaves a
        // trailing slash.
        val urlToPeriod = "${urlToWebView}/${period.periodNum ?: ""}"

        // Family accounts ("FAM", any case) send the family code under alucod; all others send the
        // student code.
        val studentCode = if (sessionData.userType().equals("FAM", true)) sessionData.familyCode() else sessionData.studentCode()
        // Both values are URL-encoded so an '&' or '=' inside them cannot split the form fields.
        val postData = "token=${URLEncoder.encode(sessionData.token(), "UTF-8")}&alucod=${URLEncoder.encode(studentCode, "UTF-8")}"

        viewDataBinding.webViewNotes.postUrl(urlToPeriod, postData.toByteArray())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.actionButton.setOnClickListener(ActionClickListener(25, this))
        viewDataBinding.webViewNotes.settings.javaScriptEnabled = true
        viewDataBinding.webViewNotes.settings.loadWithOverviewMode = true
        viewDataBinding.webViewNotes.settings.useWideViewPort = true
        viewDataBinding.webViewNotes.settings.builtInZoomControls = true
        viewDataBinding.webViewNotes.settings.displayZoomControls = true
        viewDataBinding.webViewNotes.webChromeClient = WebChromeClient()
        viewDataBinding.webViewNotes.webViewClient = QualificationWebViewClient(this)

        val cookie = sessionData.cookie()
        val cookieManager = CookieManager.getInstance()
        // The session cookie is stored before any page loads so the WebView's requests to that
        // domain carry it.
        cookieManager.setCookie(sessionData.cookieDomain(), cookie)
        cookieManager.setAcceptThirdPartyCookies(viewDataBinding.webViewNotes, true)
        // Lets the view model call back into loadPeriodUrl, onActualPeriodFound and
        // clickActualPeriod.
        myViewModel.setNavigator(this)
        
        // Observar eventos
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from scratch
            // when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the handling of an earlier event when a newer one
                    // arrives, including a file save still in progress.
                    myViewModel.stateFlow.collectLatest { event ->
                        when (event) {
                            is QualificationEvent.PeriodsLoaded -> {
                                System.out.println("#### FECTH PERIOD")
                                myViewModel.periodsLiveData.value = event.periods ?: arrayListOf()
                                // Launched in viewModelScope so the detail fetch is not cancelled
                                // along with this collector.
                                myViewModel.viewModelScope.launch {
                                    myViewModel.fetchPeriodDetails()
                                }
                            }
                            is QualificationEvent.UrlReady -> {
                                urlToWebView = event.url
                            }
                            is QualificationEvent.ShowError -> {
                                showToast(event.message)
                            }
                            is QualificationEvent.FileReady -> {
                                val viewPdfFileName = FileDownloader.formatFileName(event.fileName)
                                val contentLength = "${event.content.contentLength()}"
                                
                                // A null result means no file was written, and then no preview is
                                // shown.
                                val archivoGenerado = FileDownloader.saveFile(
                                    this@launch,
                                    event.content,
                                    requireActivity(),
                                    viewPdfFileName,
                                    contentLength
                                )
                                archivoGenerado?.let { archivo ->
                                    val previewDialog = PdfPreviewDialogFragment().apply {
                                        arguments = bundleOf(
                                            "BUNDLE_QUALIFICATION_FILE" to archivo.absolutePath,
                                        )
                                    }
                                    previewDialog.show(childFragmentManager, "PREVIEW_QUALIFICATION_DIALOG_FRAGMENT")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a true flag updates the index, so the last period reported as current wins.
     */
    override fun onActualPeriodFound(period: PeriodView, isActualPeriod: Boolean, index: Int) {
        System.out.println("#### ACTUAL PERIOD IS FIND :${isActualPeriod}")
        if (isActualPeriod) actualPeriodIndex = index
    }

    override fun clickActualPeriod() {
        actualPeriodClicks += 1
        // Uses the stored index or 0. If that row has no bound view holder yet, the lookup gives
        // null and nothing is clicked, yet the counter has still moved to 1, so later calls do
        // nothing.
        if (actualPeriodClicks <= 1) viewDataBinding.recyclerView.findViewHolderForAdapterPosition(
            actualPeriodIndex ?: DEFAULT_INDEX
        )?.itemView?.performClick()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).apply {
            showProgress()
            setToolbarTitle("Calificación")
        }
    }
}
