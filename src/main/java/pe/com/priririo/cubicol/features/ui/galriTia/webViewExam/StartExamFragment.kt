/*
 * Opens an exam page in a WebView by posting the session token to the address passed in the
 * arguments, and leaves the screen when the user goes back or the page reports that the exam is
 * finished. The address is stored in the view model and read back through url. navController is
 * set in onFragmentViewReady and must be set before onBack runs, because both the back press and
 * the page's bridge call pop it.
 */
package pe.com.priririo.cubicol.features.ui.galriTia.webViewExam

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.ExamBackPressedCallback
import app.ui.ExamJsBridge
import app.ui.FragmentClickListener
import app.ui.holders.ClickDispatcher
import java.net.URLEncoder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentStartExamBinding

/** Takes an exam: its page, posted with the session token; the page tells when it is finished. */
class StartExamFragment : BaseFragment<FragmentStartExamBinding, StartExamViewModel>() {

    override val getBindingVariable: Int
        get() = 95

    override val getLayoutId: Int
        get() = R.layout.fragment_start_exam

    override val myViewModel: StartExamViewModel by viewModel()

    private val session: UserSession by inject()
    lateinit var navController: NavController

    val token: String
        get() = session.getToken()

    val url: LiveData<String>
        get() = myViewModel.url

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onFragmentViewReady(view: View) {
        navController = findNavController()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExamBackPressedCallback(this))
        // A missing argument leaves an empty address, which is then posted as is.
        myViewModel.url.value = arguments?.getString("BUNDLE_URL_EXAM") ?: ""
        viewDataBinding.btnBack.setOnClickListener(ClickDispatcher(27, this))
        viewDataBinding.btnReload.setOnClickListener(FragmentClickListener(this, 0))
        val webView = viewDataBinding.webView
        // Without JavaScript the page could not call the Android bridge added below.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // The page calls Android.finishExam() when the student hands the exam in
        webView.addJavascriptInterface(ExamJsBridge(requireContext()) { webView.post { onBack() } }, "Android")
        // Coming back to the list reloads this exam and reopens its sheet
        session.setPendingExam(true)
        // The token is URL-encoded as form data, so a token containing '+' or '=' is sent as %2B
        // or %3D and reaches the server unchanged.
        webView.postUrl(url.value ?: "", "token=${URLEncoder.encode(token, "UTF-8")}".toByteArray())
    }

    fun handleBackPressed() {
        onBack()
    }

    /**
     * Pops one destination. The back press and the page's finish call both end up here.
     */
    fun onBack() {
        navController.popBackStack()
    }
}
