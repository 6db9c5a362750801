/*
 * Full-screen dialog that shows the address passed in the URL_PREVIEW_KEY argument in a WebView,
 * with a close button that dismisses it. onCreateView drops the title bar and inflates the
 * binding, and onViewCreated configures and loads the WebView. onStart stretches the window over
 * the screen on a translucent background. The binding lives in _binding from onCreateView until
 * onDestroy.
 */
package filepreview

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import tg.DialogFragmentPreviewFileBinding
import pe.cubicol.android.alexanderfleming.R

class FilePreviewDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentPreviewFileBinding? = null
    /**
     * binding stays nullable, so every use goes through a null check and cannot throw once
     * _binding is cleared.
     */
    private val binding get() = _binding

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A window feature must be requested before the dialog's content is set, so this happens
        // while the view is being created. window!! throws if the fragment has no dialog.
        dialog?.window!!.run {
            requestFeature(Window.FEATURE_NO_TITLE)
        }


        _binding = DialogFragmentPreviewFileBinding.inflate(inflater, container, false)

        return _binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a URL argument the WebView stays unloaded, but the close button below is still
        // wired.
        arguments?.getString("URL_PREVIEW_KEY")?.let { url ->
            binding?.let { binding ->

                "#### EL URL A ABRIR EN WEBVIEW ES :$url".run {
                    System.out.println(this)
                }
                with(binding) {
                    with(webView) {
                        settings.javaScriptEnabled = true
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.builtInZoomControls = true
                        settings.displayZoomControls = true
                        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale, and
                        // goes to the network only when nothing is cached.
                        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                        settings.databasePath = requireContext().filesDir.absolutePath + "/Database"
                        webChromeClient = WebChromeClient()
                        // After each page finishes loading, PreviewWebViewClient restyles its
                        // images, iframes and embeds.
                        webViewClient = PreviewWebViewClient()
                        loadUrl(url)
                    }
                }


            }
        }

        binding?.let {
            // closeButton is read with ?., so no listener is set when the binding has none.
            it.closeButton?.run {
                setOnClickListener {
                    dismiss()
                }
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared only here, so between onDestroyView and onDestroy it still refers
        // to the old views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. The translucent colour replaces the default dialog
        // background, and MATCH_PARENT in both directions makes the dialog cover the screen.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blackTransparent)))
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
