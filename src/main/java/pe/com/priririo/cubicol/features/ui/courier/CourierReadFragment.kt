/*
 * Shows one courier message, which comes either from a push-notification JSON argument or from an
 * EmailView argument, and asks the view model to load it by id and label. The readResult observer
 * stores the result in courierMessage, fills the attachment list, and sets fromUsers, toUsers and
 * senderName from it. onViewCreated configures the body WebView and registers the remaining
 * observers and the swipe refresh. Tapping an attachment starts a download through the view
 * model's use case, and a preview URL opens a dialog. moveCourierMessage and openReplyCompose read
 * dataEmail, and openReplyCompose also reads courierMessage, so both need a loaded message.
 */
package pe.com.priririo.cubicol.features.ui.courier

import adapter.AttachListAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.PopupMenu
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.courier.ui.CourierDetailsToggleListener
import app.courier.ui.CourierReadBackPressCallback
import app.courier.ui.CourierReadClickListener
import courierread.CourierReadMoveResultConsumer
import app.courier.ui.CourierReadNavigator
import app.courier.ui.CourierReadTintConsumer
import app.courier.ui.CourierReadViewConsumer
import app.courier.ui.CourierReadViewModel
import courierread.CourierReadWebViewClient
import app.courier.ui.CourierReadDownloadHandler
import app.courier.ui.DeleteResultHandler
import tg.FragmentCourierReadBinding
import filepreview.FilePreviewDialogFragment
import com.google.gson.Gson
import androidx.lifecycle.viewModelScope
import menu.MenuItemClickListener
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.LiveDataConsumer
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierReadView
import pe.com.priririo.cubicol.model.CourierUserMessageView
import pe.com.priririo.cubicol.model.EmailView
import pe.com.priririo.cubicol.model.PushData
import pe.cubicol.android.alexanderfleming.R
import refresh.RefreshListener
import session.UserSession
import webview.WebViewApi26
import java.io.File
import java.lang.reflect.Field

/**
 * Implements CourierReadNavigator so the view model and the listener classes can call back into
 * this fragment through setNavigator(this).
 */
class CourierReadFragment : BaseFragment<FragmentCourierReadBinding, CourierReadViewModel>(),
    CourierReadNavigator {

    companion object {
        /**
         * Index 0 goes to the header action and delete listeners, and the footer and hide-details
         * listeners receive 1.
         */
        const val DEFAULT_INDEX = 0
    }

    override val getLayoutId: Int
        get() = R.layout.fragment_courier_read

    override val getBindingVariable: Int
        get() = 38

    override val myViewModel: CourierReadViewModel by viewModel()

    /**
     * Assigned only from one of the two arguments below; if neither is present, methods that read
     * it throw UninitializedPropertyAccessException.
     */
    lateinit var dataEmail: EmailView
    /**
     * Set only when readResult delivers a non-null message; openReplyCompose fails before that.
     */
    lateinit var courierMessage: CourierReadView
    /**
     * Holds the attachment tapped most recently; its idPublic and attach id feed the download
     * request.
     */
    lateinit var myAttachSelect: CourierAttachView
    lateinit var navController: NavController
    /**
     * Both lists stay empty unless the response carries a non-empty de or para list.
     */
    var fromUsers: List<CourierUserMessageView> = mutableListOf()
    var toUsers: List<CourierUserMessageView> = mutableListOf()
    var senderName = ""
    var option: String = ""

    /**
     * Reused on every move; it is cleared first, so each request carries exactly one message.
     */
    val moveMessages = arrayListOf<CourierMoveMessageRequest>()
    /**
     * The tapped attachment's name with some punctuation stripped, kept for use once the download
     * completes.
     */
    var downloadFileName = ""

    private val userSession: UserSession by inject()

    override fun onFragmentViewReady(view: View) {

        // Ruta interna de la app
        val dir = File(requireActivity().filesDir.absolutePath)
        // mkdir creates only the final directory level and ignores failure.
        if (!dir.exists()) {
            dir.mkdir()
        }

        myViewModel.setNavigator(this)

        myViewModel.headerColor.postValue(
            myViewModel.secureStore.getPrimaryColor()
        )

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        // Back Presionado
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            CourierReadBackPressCallback(this)
        )

        // When this argument is present, the EmailView is built from the push publication with the
        // other fields fixed, and a null publication or label is loaded as "".
        arguments?.getString("notifyBundle")?.let {
            val pushData: PushData = Gson().fromJson(it, PushData::class.java)
            dataEmail = EmailView(
                pushData.publication,
                "1",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ""
            )

            myViewModel.loadCourierMessage(pushData.publication ?: "", pushData.label ?: "")
        }

        // This runs after the push branch, so when both arguments exist the EmailBundleKey value
        // replaces dataEmail and triggers a second load.
        requireArguments().get("EmailBundleKey")?.let {
            dataEmail = requireArguments().get("EmailBundleKey") as EmailView
            myViewModel.loadCourierMessage(
                dataEmail.id ?: "",
                dataEmail.label ?: ""
            )
        }

        myViewModel.readResult.observe(viewLifecycleOwner, LiveDataConsumer({ value ->
            val response = value as CourierReadView?

            response?.let {
                println("#### EL MENSAJE ES :$it")
                courierMessage = it

                // Adjuntos
                val attachments = it.attachFiles
                // A null or empty attachment list hides the RecyclerView.
                if (attachments == null || attachments.isEmpty()) {
                    viewDataBinding.rvAttachFiles.visibility = View.GONE
                } else {
                    // Items are replaced rather than appended, so a redelivered result does not
                    // duplicate attachments.
                    attachAdapter.apply {
                        this.items.clear()
                        this.items.addAll(attachments)
                        this.notifyDataSetChanged()
                    }
                    viewDataBinding.rvAttachFiles.layoutManager = LinearLayoutManager(requireContext())
                    viewDataBinding.rvAttachFiles.adapter = attachAdapter
                }
            }

            //Remitente(s)
            if (response?.de?.isNotEmpty() == true) {
                fromUsers = response?.de ?: mutableListOf()
                senderName = fromUsers.first().usuario ?: ""
            }
            //Destinatarios
            if (response?.para?.isNotEmpty() == true) {
                toUsers = response?.para ?: mutableListOf()
            }
        }, 20))

        // Header and footer buttons share one listener class, told apart by index 0 and 1; the
        // delete and hide-details buttons do the same with the toggle listener.
        viewDataBinding.btnHeaderAction.setOnClickListener(CourierReadClickListener(this, DEFAULT_INDEX))
        viewDataBinding.btnDelete.setOnClickListener(CourierDetailsToggleListener(this, DEFAULT_INDEX))
        viewDataBinding.btnFooterAction.setOnClickListener(CourierReadClickListener(this, 1))
        viewDataBinding.btnHideDetails.setOnClickListener(CourierDetailsToggleListener(this, 1))
        viewDataBinding.btnReplyMenu.setOnClickListener { showReplyMenu() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("#### ON VIEWCREATED READ MESSAGE")

        // Any exception while configuring the WebView is swallowed, so the observers and refresh
        // listener below are still registered.
        try {
            viewDataBinding.wvBodyMessage.settings.javaScriptEnabled = true

            viewDataBinding.wvBodyMessage.settings.loadWithOverviewMode = true
            viewDataBinding.wvBodyMessage.settings.builtInZoomControls = true
            viewDataBinding.wvBodyMessage.settings.displayZoomControls = true
            // WebViewApi26 is applied only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebViewApi26.configure(viewDataBinding.wvBodyMessage)
            }

            viewDataBinding.wvBodyMessage.webChromeClient = WebChromeClient()
            viewDataBinding.wvBodyMessage.webViewClient = CourierReadWebViewClient()

        } catch (ex: java.lang.Exception) {
            // Los errores al configurar el WebView se ignoran
        }

        myViewModel.headerColorLive.observe(
            viewLifecycleOwner,
            CallbackObserver(CourierReadTintConsumer(this), 17)
        )

        // readResult already has an observer from onFragmentViewReady, so each delivered value
        // reaches both consumers.
        myViewModel.readResult.observe(
            viewLifecycleOwner,
            CallbackObserver(CourierReadViewConsumer(this), 16)
        )

        myViewModel.downloadedFileLive.observe(
            viewLifecycleOwner,
            LiveDataConsumer(CourierReadMoveResultConsumer(this), 21)
        )

        viewDataBinding.swipeRefresh.setOnRefreshListener(RefreshListener(6, this))
    }

    /**
     * The first lambda handles an attachment tap by starting a download; the second receives a
     * preview URL.
     */
    val attachAdapter = AttachListAdapter(arrayListOf(),
        { attach ->

            println("### COURIER PREVIEW: " + attach.preview)

            myAttachSelect = attach
            // Example: "Report (1): a#b.pdf" becomes "Report 1: a#b.pdf" after the parentheses are
            // removed, then "Report 1: ab.pdf", then "Report 1- ab.pdf" once the colon is
            // replaced.
            downloadFileName = (attach.name ?: "").replace("(", "")
                .replace(")", "").replace("$", "")
                .replace("%", "").replace("@", "")
                .replace("#", "")
                .replace(";", "").replace(":", "-")

            attach.mime

            val viewModel = myViewModel
            val idPublic = myAttachSelect.idPublic ?: ""
            val attachId = myAttachSelect.attach ?: ""

            // Loading is shown before the use case starts; CourierReadDownloadHandler receives the
            // result in the view model's scope, so the request is not tied to this view.
            viewModel.showLoading(true)
            val session = viewModel.secureStore
            // Every session value is read from secureStore at tap time, so the request uses the
            // current base URL, user, school, year and token.
            val params = GetDownloadFileUseCase.Params(
                session.getBaseUrl(),
                idPublic,
                attachId,
                session.getUserId(),
                session.getUserType(),
                session.getSchoolCode(),
                session.getYearId(),
                session.getToken(),
                null
            )
            viewModel.getDownloadFileUseCase.invoke(
                viewModel.viewModelScope,
                params,
                CourierReadDownloadHandler(viewModel)
            )
        },
        { previewUrl ->
            if (previewUrl?.isNotEmpty() == true) {
                val previewDialog = FilePreviewDialogFragment().apply {
                    arguments = bundleOf(Pair("URL_PREVIEW_KEY", previewUrl))
                }

                previewDialog.show(
                    childFragmentManager,
                    getString(R.string.preview_dialog_fragment)
                )
            }
        })

    /**
     * Builds a move request for the open message only, using its label as the source and the fixed
     * target "4".
     */
    fun moveCourierMessage() {
        val request = CourierMoveMessageRequest(dataEmail.id ?: "")
        moveMessages.clear()
        moveMessages.add(request)
        val viewModel = myViewModel
        val label = dataEmail.label ?: ""
        val params = GetCourierMoveMessageUseCase.Params(
            viewModel.secureStore.getToken(),
            moveMessages,
            label,
            "4"
        )
        // DeleteResultHandler in the view model handles the outcome, and onMoveSuccess below
        // closes this screen.
        viewModel.getCourierMoveMessageUseCase.invoke(
            viewModel.viewModelScope,
            params,
            DeleteResultHandler(viewModel)
        )
    }

    /**
     * Stores the chosen option and passes it to the compose screen together with the publication
     * id, sender name, loaded message and original EmailView.
     */
    fun openReplyCompose(option: String = "responder") {
        this.option = option
        val bundle = Bundle()

        bundle.putString("BUNDLE_ID_PUB_COURIER", dataEmail.id)
        bundle.putString("optionBundle", option)
        bundle.putString("replyBundle", senderName)
        // Requires courierMessage, so this only works after readResult has delivered a message.
        bundle.putParcelable("cMessageBundle", courierMessage)
        bundle.putParcelable("EmailBundleKey", dataEmail)

        navController.navigate(
            R.id.composeReplyFragment,
            bundle
        )
    }

    /**
     * Shows the result text, then leaves the message screen by popping the navigation back stack.
     */
    override fun onMoveSuccess(message: String?) {
        showMessage(message)
        navController.popBackStack()
    }

    override fun showMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the reply popup anchored to the reply button; item clicks go to MenuItemClickListener
     * with index 1.
     */
    @SuppressLint("DiscouragedPrivateApi")
    override fun showReplyMenu() {
        val popupMenu = PopupMenu(requireContext(), viewDataBinding.btnReplyMenu)
        popupMenu.menuInflater.inflate(
            R.menu.menu_email_reply,
            popupMenu.menu
        )
        popupMenu.setOnMenuItemClickListener(MenuItemClickListener(this, 1))
        // Fuerza a mostrar los iconos del menú
        try {
            // Reflection reaches PopupMenu's internal popup and calls setForceShowIcon(true); if
            // the field or method is missing, the exception is printed and the menu still opens.
            val popup: Field = PopupMenu::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true

            val menu: Any = popup.get(popupMenu)
            menu.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(menu, true)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block shows the menu whether or not the reflection succeeded.
            popupMenu.show()
        }
        popupMenu.show()
    }
}
