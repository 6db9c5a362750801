/*
 * Shows the page named by the "urlInterest" argument in a WebView with JavaScript on, echoing the
 * address in urlText. A missing argument gives an empty address.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.FragmentClickListener
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentWebViewBinding

/** The in-app browser: opens the link "urlInterest" (a web exercise, a link of a review); back returns. */
class WebViewFragment : Fragment() {

    lateinit var navController: NavController
    lateinit var binding: FragmentWebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        val url = arguments?.getString("urlInterest") ?: ""
        binding.urlText.text = url
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        binding.btnBack.setOnClickListener(FragmentClickListener(this, 2))
    }
}
