/*
 * Shows a full-screen dialog whose WebView opens an exam answer page by POSTing the assign id,
 * student code, attempt and token to a URL taken from the fragment arguments. Session values come
 * from the injected UserSession. The session cookie is stored in CookieManager for cookieDomain
 * before the POST, so the request carries it. Once the page finishes loading, ExamWebViewClient
 * injects JavaScript that resizes images, iframes and embeds to the page width. onStart then
 * stretches the dialog window and gives it a transparent inset background.
 */
package app.exam

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import tg.DialogFragmentShowAnswerExamBinding as ShowAnswerExamBinding
import java.net.URLEncoder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseDialogFragment
import pe.cubicol.android.alexanderfleming.R
import session.UserSession

class ShowAnswerExamDialogFragment : BaseDialogFragment<ShowAnswerExamViewModel, ShowAnswerExamBinding, ShowAnswerExamNavigator>(), ShowAnswerExamNavigator {

    companion object {
        private const val DEFAULT_VALUE: Int = 0

    }

    /**
     * Injected lazily, but the property initializers below read it, so the UserSession is resolved
     * as soon as the fragment instance is created.
     */
    private val preferences: UserSession by inject()

    /**
     * Read once per fragment instance; later changes to the session are not seen by this dialog.
     */
    private val cookieDomain : String = preferences.getCookieUrl();
    private val token : String = preferences.getToken();

    override val myViewModel: ShowAnswerExamViewModel get() {
        return viewModel
    }

    override val getLayoutId: Int get() {
        return R.layout.dialog_fragment_show_answer_exam
    }

    override val getBindingVariable: Int get() {
        // data binding variable id of the view model
        return 94
    }

    private val viewModel: ShowAnswerExamViewModel by viewModel<ShowAnswerExamViewModel>()

    /**
     * Each argument is read on first access and is null when the bundle or its key is absent.
     */
    private val assignId by lazy { arguments?.getString("BUNDLE_ID_ASSIGN_SHOW_EXAM") }
    private val attempt by lazy { arguments?.getString("BUNDLE_ATTEMPT_SHOW_EXAM") }
    private val url by lazy { arguments?.getString("BUNDLE_URL_SHOW_EXAM") }

    /**
     * Declared as a nested class rather than an inner one, so it keeps no reference to the
     * fragment.
     */
    class ExamWebViewClient : WebViewClient() {

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {

            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Each javascript: URL runs in the loaded page and sets inline styles on every matching
         * element that exists at that moment; elements added later keep their own styles.
         */
        override fun onPageFinished(view: WebView?, url: String?) {

            view?.loadUrl("javascript:document.querySelectorAll('img').forEach(function(element, index){ element.style.display = 'block'; element.style.maxWidth = '100%'; element.style.height = 'auto'; });")

            view?.loadUrl("javascript:document.querySelectorAll('iframe').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")

            view?.loadUrl("javascript:document.querySelectorAll('embed').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")

            super.onPageFinished(view, url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onFragmentViewReady(view: View) {

        viewModel.setNavigator(this)

        attempt?.let {
            println("##### EL INTENTO ES :".plus(it))
        }

        // Without JavaScript enabled, the javascript: injections in onPageFinished would not run.
        binding.myWebView.settings.javaScriptEnabled = true; // enable javascript
        // Together with the wide viewport, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        binding.myWebView.settings.setLoadWithOverviewMode(true);
        binding.myWebView.settings.setUseWideViewPort(true);
        binding.myWebView.settings.setBuiltInZoomControls(true);
        binding.myWebView.settings.setDisplayZoomControls(true);
        binding.myWebView.settings.setUserAgentString("user-agent-string")


        binding.myWebView.setWebChromeClient(WebChromeClient());
        binding.myWebView.webViewClient = ExamWebViewClient()


        // The cookie is set before postUrl so that the POST request already includes it.
        val cookie : String  = preferences.getCookie();

        val  cookieManager : CookieManager = CookieManager.getInstance();


        cookieManager.setCookie(cookieDomain, cookie);
        // Lets content embedded in the page, such as iframes from other domains, send and receive
        // cookies.
        cookieManager.setAcceptThirdPartyCookies(binding.myWebView, true);

        // Each value is encoded so that characters like & or = cannot break the form body; for
        // example, "a&b" becomes "a%26b".
        val idasigna = URLEncoder.encode(assignId, "UTF-8");
        val alucod = URLEncoder.encode(preferences.getAlucod(), "UTF-8");
        val intento = URLEncoder.encode(attempt, "UTF-8");
        val token = URLEncoder.encode(this.token, "UTF-8");

        // Builds an application/x-www-form-urlencoded body, which postUrl sends as the POST
        // payload.
        val postData = "idasigna=" + idasigna + "&alucod=" + alucod +"&intento=" + intento +"&token=" + token

        // Falls back to an empty string when the url argument is missing.
        binding.myWebView.postUrl(url ?: "", postData.toByteArray());


        binding.closeButton.setOnClickListener {
           dismiss()
        }
    }

    /**
     * The dialog window exists only once the dialog has started, so the layout is set here rather
     * than in onFragmentViewReady.
     */
    override fun onStart() {
        super.onStart()

        val window = dialog?.window

        // Let the dialog fill the screen
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        val back = ColorDrawable(Color.TRANSPARENT)
        // Leaves a 50-pixel transparent margin on every side of the full-screen window.
        val inset = InsetDrawable(back, 50)
        dialog?.window!!.setBackgroundDrawable(inset)
    }

}
