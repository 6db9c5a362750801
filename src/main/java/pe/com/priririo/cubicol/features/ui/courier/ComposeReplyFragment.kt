/*
 * Shows a screen for composing or replying to courier messages. It fills the recipients, subject
 * and reply text from navigation arguments and from CourierSendViewModel's live data, lets the
 * user add recipients as chips and attach files, and saves the message to the server. The
 * arguments decide what loadMessage receives: the email's own id when its label is 3, otherwise
 * the optionBundle publication together with publicationId. Loaded HTML is split at the "<!--INIT
 * LB-->" and "<!--END LB-->" markers into editable reply text and a quoted body, and saveMessage
 * rebuilds the same layout. File picking runs from openFilePicker through onActivityResult and
 * HandlePathOz to an upload, and canSave holds back saves until that chain ends, while draftPubId
 * is shared by saves, uploads and attachment deletes.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.view.View
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import java.io.File
import webview.WebViewApi26
import com.google.gson.Gson
import br.com.onimur.handlepathoz.HandlePathOz
import br.com.onimur.handlepathoz.HandlePathOzListener
import br.com.onimur.handlepathoz.model.PathOz
import app.ui.common.ActionClickListener
import app.ui.common.ItemClickListener
import app.ui.holders.ClickDispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.courier.save.AttachOriginalRequest
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.com.priririo.cubicol.model.EmailView
import pe.com.priririo.cubicol.model.UploadAttachView
import pe.cubicol.android.alexanderfleming.R
import pi.deleteTempFile
import app.courier.ui.CcInputListener
import app.courier.ui.CcTextWatcher
import app.courier.ui.CcoTextWatcher
import app.courier.ui.ColorTintHandler
import app.courier.ui.ComposeReplyBackCallback
import app.courier.ui.ComposeReplyFocusChangeListener
import app.courier.ui.ComposeReplyListener
import app.courier.ui.ContactsListHandler
import app.courier.ui.CourierAttachEitherHandler
import app.courier.ui.CourierComposeNavigator
import app.courier.ui.CourierContactsEitherHandler
import app.courier.ui.CourierDeleteEitherHandler
import app.courier.ui.CourierReadViewHandler
import app.courier.ui.CourierSendViewModel
import app.courier.ui.CourierWebViewClient
import app.courier.ui.FragmentFocusChangeListener
import app.courier.ui.ParaTextWatcher
import app.courier.ui.RecipientInputListener
import app.courier.ui.SaveMessageEitherHandler
import tg.FragmentComposeReplyBinding as ComposeReplyBinding
import app.ui.common.AttachmentsAdapter
import app.ui.common.ContactsAdapter

/**
 * Serves as the view model's navigator and as the listener handed to its own adapter and input
 * helper classes, so results come back into this class through the override methods below.
 */
class ComposeReplyFragment : BaseFragment<ComposeReplyBinding, CourierSendViewModel>(),
    CourierComposeNavigator, ComposeReplyListener,
    HandlePathOzListener,
    HandlePathOzListener.SingleUri {

    /**
     * Resolved through Koin's viewModel delegate, so the instance is created on first access.
     */
    override val myViewModel: CourierSendViewModel by viewModel()

    private val contactsAdapter = ContactsAdapter(ArrayList())

    lateinit var navController: NavController

    /**
     * Receives this fragment as listener; its list is changed in place and refreshed with
     * notifyDataSetChanged, and the position passed to removeAttachment indexes this same list.
     */
    private val attachmentsAdapter = AttachmentsAdapter(ArrayList(), this)
    private var selectedUri: Uri? = null

    /**
     * Read lazily from the arguments; a missing or empty value is turned into null before it
     * reaches loadMessage.
     */
    private val publicationId by lazy { arguments?.getString("BUNDLE_ID_PUB_COURIER") }

    /**
     * Set only when the arguments carry an EmailView under EmailBundleKey; being lateinit, reading
     * it without that throws.
     */
    private lateinit var dataEmail: EmailView
    /**
     * Only when this is true can handleBack close the screen without saving.
     */
    private var isNewMessage: Boolean = false
    private lateinit var handlePath: HandlePathOz

    var isParaFocused = false
    var isCcFocused = false
    var isCcoFocused = false

    /**
     * Ids of the three flexboxes, copied once the binding exists in onFragmentViewReady.
     */
    private var paraFlexId: Int = 0
    private var ccFlexId: Int = 0
    private var ccoFlexId: Int = 0
    /**
     * Last path reported by HandlePathOz; filePathText holds the same path with null replaced by
     * an empty string, and it is passed to deleteTempFile after an upload.
     */
    private var filePath: String? = null
    private var filePathText: String = ""

    var extraText: String = ""

    /** The message field's text as last saved (HTML). */
    var messageText: String = ""

    /**
     * Quoted HTML that follows the END LB marker; saveMessage appends it after the rebuilt reply
     * section, so it is carried unchanged through every save.
     */
    var bodyText: String = ""

    /**
     * These lists are what saveMessage sends, joined by user. Observers, contact picks and chips
     * add entries, and closing a chip removes the first entry with the same name.
     */
    val paraContacts = arrayListOf<CourierContactsView>()
    val ccContacts = arrayListOf<CourierContactsView>()
    val ccoContacts = arrayListOf<CourierContactsView>()

    private var mimeType: String = ""
    private var fileName: String = ""
    /**
     * Set from a label-3 email, from setDraftPubId and from onFileAttached; null is passed to
     * saves and uploads until one of these sets it.
     */
    internal var draftPubId: String? = null

    /**
     * Copy of the last originalAttachLive value; saveMessage sends it as JSON, and
     * removeAttachment drops entries from it by name.
     */
    private var originalAttachments: MutableList<AttachOriginalRequest>? = null
    private var isFirstAttach: Boolean = true

    /**
     * Filled only by the live-data observers in onFragmentViewReady; saveMessage builds its
     * recipient strings from the Contacts lists instead.
     */
    var paraRecipients = java.util.ArrayList<CourierContactsView>()
    var ccRecipients = java.util.ArrayList<CourierContactsView>()
    var ccoRecipients = java.util.ArrayList<CourierContactsView>()

    /**
     * Parsed from the email's label, 0 when absent. The value 3 makes loadMessage receive the
     * email's own id, and the value is passed on as menuCourier when returning to the list.
     */
    var menuOption: Int = 0

    /**
     * Gate for saveMessage: cleared by openFilePicker and set again by onFileAttached, allowSaving
     * or a cancelled pick.
     */
    var canSave = true
    /**
     * Last save job; each new save joins it first, so saves reach the use case in the order they
     * were called.
     */
    private var saving: Job? = null

    override val getBindingVariable: Int
        get() = 93

    override val getLayoutId: Int
        get() = R.layout.fragment_compose_reply

    override fun onFragmentViewReady(view: View) {
        // Taken from the activity's nav host; navigateToCourierList and onMessageSent navigate
        // with it.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        val backCallback = ComposeReplyBackCallback(this)
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Set before any use case below is started.
        myViewModel.setNavigator(this)

        myViewModel.senderEmailLive.value = myViewModel.secureStorage.getUserEmail()
        myViewModel.showLoading(true)
        val params = GetCourierContactsUseCase.Params(
            myViewModel.secureStorage.getUser(),
            myViewModel.secureStorage.getCode()
        )
        // Contacts are fetched with the stored user and code, and the result is handled by
        // CourierContactsEitherHandler.
        myViewModel.contactsUseCase(myViewModel.viewModelScope, params, CourierContactsEitherHandler(myViewModel))

        // Must exist before onActivityResult calls getRealPath on it.
        handlePath = HandlePathOz(requireContext(), this)

        // getBoolean returns false for a missing key, so this test fails only when there are no
        // arguments at all.
        if (arguments?.getBoolean("isNewMessageBundle") != null) {
            isNewMessage = requireArguments().getBoolean("isNewMessageBundle")
        }

        val isNewTeacherMessage = arguments?.getString("emailTeacherBundle")
        val nameTeacherMessage = arguments?.getString("nameTeacherBundle")

        // A teacher email and name together prefill one para recipient through paraUserSource; an
        // email without a name is ignored.
        if (isNewTeacherMessage != null) {
            println("#### EL EMAIL PARA TEACHER ES :$isNewTeacherMessage")
            if (nameTeacherMessage != null) {
                myViewModel.paraUserSource.value = listOf(
                    CourierUserEntity(
                        isNewTeacherMessage,
                        nameTeacherMessage
                    )
                )
            }
        }

        val bundleEmail = arguments?.getParcelable<EmailView>(
            "EmailBundleKey"
        )
        val extraReplyText = arguments?.getString(
            "replyBundle"
        )

        val repliedPublication = arguments?.getString(
            "optionBundle"
        )

        if (bundleEmail != null) {
            bundleEmail.let {
                dataEmail = requireArguments().get("EmailBundleKey") as EmailView
                // With label 3, the email's id (empty becomes null) becomes draftPubId and is what
                // loadMessage loads, and the load further down is skipped.
                menuOption = dataEmail.label?.toInt() ?: 0

                if (menuOption == 3) {
                    draftPubId = if (dataEmail.id.isNullOrEmpty()) null else dataEmail.id
                    myViewModel.loadMessage(null, draftPubId)
                    println("#### EL ID ORIGEN BORRADOR  PUB = $draftPubId")
                }

            }

        }

        // Each emitted user becomes a chip and a contact whose user field is its usuario value.
        // The contact is added to both paraContacts and paraRecipients, so a repeated emission
        // adds the same users again.
        myViewModel.paraUsersLive.observe(viewLifecycleOwner) { list ->
            list?.forEach { user ->
                addChip(user.name ?: "", viewDataBinding.flexPara)
                val contact =
                    CourierContactsView(user.name ?: "", user.usuario ?: "", "", user.usuario ?: "")
                paraContacts += contact

                paraRecipients.add(contact)
            }
        }

        // Same as the para observer, for the cc chips and lists.
        myViewModel.ccUsersLive.observe(viewLifecycleOwner) { list ->
            list?.forEach { user ->
                addChip(user.name ?: "", viewDataBinding.flexCc)
                val contact =
                    CourierContactsView(user.name ?: "", user.usuario ?: "", "", user.usuario ?: "")
                ccContacts += contact
                ccRecipients.add(contact)

            }
        }
        // Same as the para observer, for the cco chips and lists.
        myViewModel.ccoUsersLive.observe(viewLifecycleOwner) { list ->
            list?.forEach { user ->
                addChip(user.name ?: "", viewDataBinding.flexCco)
                val contact =
                    CourierContactsView(user.name ?: "", user.usuario ?: "", "", user.usuario ?: "")
                ccoContacts += contact
                ccoRecipients.add(contact)
            }
        }

        // Appends to what the adapter already holds, so files from several emissions accumulate.
        myViewModel.resendFilesLive.observe(viewLifecycleOwner) { files ->
            if (files != null) {
                attachmentsAdapter.list.addAll(files)
                attachmentsAdapter.notifyDataSetChanged()
            }
        }

        myViewModel.originalAttachLive.observe(viewLifecycleOwner) { origin ->

            origin?.let {

                println("#### LA LISTA DE ADJUNTOS ORIGINALES ES :" + Gson().toJson(origin))

                // A fresh mutable copy, so removeAttachment edits this list and not the emitted
                // one.
                originalAttachments = mutableListOf<AttachOriginalRequest>()
                originalAttachments?.addAll(origin)

            }

        }

        // A non-empty reply text is shown with a comma and a space after it, e.g. "abc" becomes
        // "abc, ".
        if (extraReplyText != null && extraReplyText.isNotEmpty()) {

            myViewModel.forUserLive.value = "$extraReplyText, "
        }


        // Unless a label-3 email was loaded above, a missing optionBundle loads with both ids
        // null, and a present one loads together with publicationId.
        if (menuOption != 3) {
            if (repliedPublication.isNullOrEmpty()) {

                myViewModel.loadMessage(null, null)

            } else {

                println(
                    "#### EL ID PUB A USAR ES :" +
                    if (publicationId.isNullOrEmpty()) null else publicationId
                )

                myViewModel.loadMessage(
                    repliedPublication,
                    if (publicationId.isNullOrEmpty()) null else publicationId
                )
            }
        }

        // The listener gets the optionBundle publication, or an empty string when there is none.
        viewDataBinding.btnSend.setOnClickListener(ItemClickListener(this, 13, repliedPublication ?: ""))

        // Loaded HTML is split with the same markers saveMessage writes, so a saved message comes
        // back with its reply editable and its quoted part in the WebView.
        myViewModel.messageLive.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {

                // the reply text starts after the opening marker and the space that follows it
                val boundaryIndexIni =
                    it.indexOf("<!--INIT LB-->") + 15
                // For "<!--INIT LB--> hi<!--END LB-->q" the start is 0 + 15 = 15 and the end is
                // 17, so responseText is "hi".
                val boundaryIndexEnd =
                    it.indexOf("<!--END LB-->")

                if (boundaryIndexIni >= 0 && boundaryIndexEnd >= 0) {
                    val responseText: String =
                        it.substring(boundaryIndexIni, boundaryIndexEnd)

                    // Every occurrence of the reply text is removed, which leaves the two markers
                    // joined by one space. The next step removes that pair, leaving "q" for the
                    // example above.
                    val bodyTextToShow = it.replace(responseText, "")

                    val bodyTextClean = bodyTextToShow.replace(
                        "<!--INIT LB--> <!--END LB-->", ""
                    )
                    // Kept so that saveMessage appends the quoted part after the rebuilt reply
                    // section.
                    bodyText = bodyTextClean

                    viewDataBinding.wvQuoted.loadDataWithBaseURL(
                        null, bodyTextClean, "text/html", "UTF-8", null
                    )
                    // If setHtml throws, the reply is shown instead as plain text with its tags
                    // stripped.
                    try {
                        viewDataBinding.etMessage.setHtml(
                            responseText,
                            HtmlHttpImageGetter(viewDataBinding.etMessage, null, true)
                        )
                    } catch (e: Exception) {

                        viewDataBinding.etMessage.text = Html.fromHtml(responseText).toString()
                    }
                } else {

                    // Otherwise the whole message is shown as quoted HTML and becomes bodyText,
                    // and etMessage is left as it was.
                    with(viewDataBinding.wvQuoted) {
                        if (it.isNotEmpty()) {
                            loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)

                            bodyText = it
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

        viewDataBinding.btnBack.setOnClickListener(ClickDispatcher(15, this))

        paraFlexId = viewDataBinding.flexPara.id
        ccFlexId = viewDataBinding.flexCc.id
        ccoFlexId = viewDataBinding.flexCco.id

        viewDataBinding.rvAttachments.setLayoutManager(LinearLayoutManager(requireContext()))
        viewDataBinding.rvAttachments.setAdapter(attachmentsAdapter)

        // The flags isParaFocused, isCcFocused and isCcoFocused, which onContactSelected reads,
        // are public so that helper classes like these can change them.
        viewDataBinding.etPara.onFocusChangeListener = ComposeReplyFocusChangeListener(this, 1)
        viewDataBinding.etCc.onFocusChangeListener = FragmentFocusChangeListener(this, 1)
        viewDataBinding.etCco.onFocusChangeListener = ComposeReplyFocusChangeListener(this, 2)

        viewDataBinding.btnAttach.setOnClickListener(ActionClickListener(16, this))

        viewDataBinding.etPara.setOnEditorActionListener(RecipientInputListener(this, 0))

        viewDataBinding.etCc.setOnEditorActionListener(CcInputListener(this))

        viewDataBinding.etCco.setOnEditorActionListener(RecipientInputListener(this, 1))

        viewDataBinding.etPara.addTextChangedListener(ParaTextWatcher(this))

        viewDataBinding.etCc.addTextChangedListener(CcTextWatcher(this))

        viewDataBinding.etCco.addTextChangedListener(CcoTextWatcher(this))

        myViewModel.readLiveData.observe(viewLifecycleOwner, Observer(CourierReadViewHandler(this)))
        myViewModel.contactsLive.observe(viewLifecycleOwner, Observer(ContactsListHandler(this)))
        myViewModel.headerColor.observe(viewLifecycleOwner, Observer(ColorTintHandler(this)))

        viewDataBinding.etMessage.onFocusChangeListener = FragmentFocusChangeListener(this, 0)
        viewDataBinding.etSubject.onFocusChangeListener = ComposeReplyFocusChangeListener(this, 0)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure while configuring the WebView is swallowed, leaving only the settings
        // applied before it.
        try {
            // JavaScript stays off despite the suppressed lint warning; the view only renders
            // stored HTML, with zoom controls.
            viewDataBinding.wvQuoted.settings.javaScriptEnabled = false
            viewDataBinding.wvQuoted.settings.loadWithOverviewMode = true
            viewDataBinding.wvQuoted.settings.builtInZoomControls = true
            viewDataBinding.wvQuoted.settings.displayZoomControls = true

            // WebViewApi26.configure runs only on API 26 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WebViewApi26.configure(viewDataBinding.wvQuoted)
            }

            viewDataBinding.wvQuoted.webChromeClient = WebChromeClient()

            viewDataBinding.wvQuoted.webViewClient = CourierWebViewClient()

        } catch (e: Exception) {
        }
    }

    /**
     * Saving waits (canSave) while a file is picked and uploaded; onFileAttached or a failed upload
     * allows it again.
     */
    fun openFilePicker() {
        canSave = false
        val intent = Intent()
            .setType("*/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        // Request code 111 is what onActivityResult matches to handle the pick.
        startActivityForResult(Intent.createChooser(intent, "Seleccione un archivo"), 111)
    }

    /**
     * Navigator callback; the id replaces draftPubId for later saves, uploads and deletes.
     */
    override fun setDraftPubId(idPub: String?) {
        println("#### EL ID PUB PARA BORRADOR ES :$idPub")
        this.draftPubId = idPub
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 111 is handled. A cancelled pick under that code turns saving back on,
        // while any other code is only passed to super.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            selectedUri = data?.data
            val contentResolver = requireActivity().contentResolver
            // Falls back to application/octet-stream when the resolver knows no type; this value
            // later types the upload body.
            mimeType = contentResolver.getType(data?.data!!) ?: "application/octet-stream"

            // The display name is read from the first row of a query for that single column and
            // becomes the upload's file name.
            val returnCursor: Cursor = contentResolver.query(
                selectedUri!!, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
            )!!
            returnCursor.moveToFirst()
            fileName = returnCursor.getString(0)
            returnCursor.close()

            val uri = data.data

            uri?.let {
                // HandlePathOz resolves the uri to a file path and delivers it to
                // onRequestHandlePathOz, where the upload starts.
                handlePath.getRealPath(uri)
            }
        } else if (requestCode == 111) {
            canSave = true // nothing picked
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On request code 777, a grant in the first result slot opens the picker; anything else,
        // including an empty result array, shows a toast.
        if (requestCode == 777) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openFilePicker()
            } else {
                Toast.makeText(requireContext(), "Permiso denegado", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onRequestHandlePathOz(pathOz: PathOz, tr: Throwable?) {
        // pathOz.path may be null; filePath keeps it as it is, while filePathText stores an empty
        // string in its place.
        filePath = pathOz.path
        filePathText = pathOz.path.orEmpty()
        val fileToUpload = File(filePath)

        val fileBodyRequest = fileToUpload.asRequestBody(mimeType.toMediaType())

        // The file is sent as the multipart field "adjunto", named with the display name from
        // onActivityResult rather than the name on disk.
        val fileRequestPart = MultipartBody.Part.createFormData(
            "adjunto",
            fileName,
            fileBodyRequest
        )

        println("#### EJECUTANDO API UPLOAD ")
        myViewModel.showLoading(true)
        // draftPubId may still be null here; onFileAttached stores whatever idPub it later
        // receives as draftPubId.
        val params = GetCourierAttachFileUseCase.Params(
            fileRequestPart,
            mimeType,
            myViewModel.secureStorage.getUserId(),
            draftPubId,
            myViewModel.secureStorage.getCode(),
            null
        )
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES $draftPubId")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES $mimeType")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES ${myViewModel.secureStorage.getUserId()}")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES null")
        myViewModel.attachFileUseCase(
            myViewModel.viewModelScope,
            params,
            CourierAttachEitherHandler(myViewModel, filePath.orEmpty(), fileName, mimeType)
        )
    }

    override fun onFileAttached(
        path: String,
        idPub: String?,
        id: Int,
        name: String,
        type: String
    ) {
        // deleteTempFile receives both the path resolved from the last pick and the path passed
        // in.
        lifecycleScope.deleteTempFile(filePathText)
        canSave = true
        lifecycleScope.deleteTempFile(path)
        Toast.makeText(requireContext(), "Archivo adjuntado", Toast.LENGTH_SHORT).show()
        this.draftPubId = idPub

        val attachView = UploadAttachView(id, name, idPub, type)

        attachmentsAdapter.list.add(attachView)
        attachmentsAdapter.notifyDataSetChanged()
        // Only the first attachment handled by this fragment triggers saveMessage(false);
        // isFirstAttach is cleared after it either way.
        if (isFirstAttach) {
            saveMessage(false)
        }
        isFirstAttach = false
    }

    /**
     * Turns saving back on without the list update, toast or first-attachment save that
     * onFileAttached performs.
     */
    override fun allowSaving() {
        canSave = true
    }

    override fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The contact goes to the first field whose focus flag is set, in the order para, cc, cco;
     * with no flag set the pick is dropped. Only the Contacts lists change, not the Recipients
     * lists.
     */
    override fun onContactSelected(contact: CourierContactsView) {
        when {
            isParaFocused -> {
                addChip(contact.name, viewDataBinding.flexPara)

                viewDataBinding.etPara.setText("")
                paraContacts.add(contact)
            }

            isCcFocused -> {
                addChip(contact.name, viewDataBinding.flexCc)

                viewDataBinding.etCc.setText("")
                ccContacts.add(contact)
            }

            isCcoFocused -> {
                addChip(contact.name, viewDataBinding.flexCco)
                viewDataBinding.etCco.setText("")

                ccoContacts.add(contact)
            }

            else -> {

            }
        }
    }

    override fun onAttachRemoved() {
        Toast.makeText(requireContext(), "Se elimino archivo adjunto", Toast.LENGTH_SHORT).show()
    }

    /**
     * An attachment whose name matches one in originalAttachments (the first match, if names
     * repeat) is removed locally and the message is saved again. Any other attachment is deleted
     * through the use case by idPub and idEntity. In both cases position must index
     * attachmentsAdapter.list.
     */
    override fun removeAttachment(
        idPub: String?, idEntity: String?, name: String, position: Int
    ) {

        val fileToRemove = originalAttachments?.find { it.nombre == name }

        if (fileToRemove != null) {

            println("#### SE ELIMINA IMAGEN TRAIDO PARA REENVIO")
            originalAttachments?.remove(fileToRemove)
            attachmentsAdapter.list.removeAt(position)
            attachmentsAdapter.notifyDataSetChanged()
            println("#### SE ELIMINA IMAGEN  $originalAttachments")


            // Saved without navigating back, so the attach JSON sent next no longer lists the
            // removed file.
            saveMessage(false)

        } else {

            println("#### NO EXISTE IMAGEN PARA REENVIO")
            attachmentsAdapter.list.removeAt(position)
            attachmentsAdapter.notifyDataSetChanged()

            myViewModel.showLoading(true)
            val params = GetCourierDeleteAttachUseCase.Params(
                idPub,
                idEntity
            )
            myViewModel.deleteAttachUseCase(
                myViewModel.viewModelScope, params, CourierDeleteEitherHandler(myViewModel)
            )

        }


    }

    /**
     * These check the Contacts lists that saveMessage sends, not the Recipients lists.
     */
    private fun ParaRecipientsEmpty() = paraContacts.isEmpty()

    private fun CcEmpty() = ccContacts.isEmpty()

    private fun CcoEmpty() = ccoContacts.isEmpty()

    fun handleBack() {
        // A new message with no reply text and every recipient list empty is closed without
        // saving. Otherwise it is saved, and the save handler gets shouldNavigateBack = true.
        if (isNewMessage &&
            (viewDataBinding.etMessage.text.toString().isBlank() &&
                    ParaRecipientsEmpty() &&
                    CcEmpty() &&
                    CcoEmpty())
        ) {

            findNavController().popBackStack()
        } else {
            saveMessage(true)
        }
    }

    /**
     * Closing a chip removes the chip and then the first contact with the same label from the list
     * that matches the flexbox; flexPara, or any other flexbox, uses paraContacts.
     */
    fun addChip(label: String?, targetFlexbox: FlexboxLayout) {
        val chip = Chip(context)
        chip.text = label
        chip.isCloseIconEnabled = true
        chip.isClickable = true
        chip.isCheckable = false

        // keep the input field as the last child of the flexbox
        targetFlexbox.addView(chip, targetFlexbox.childCount - 1)

        chip.setOnCloseIconClickListener {
            targetFlexbox.removeView(chip)
            val contacts = when (targetFlexbox) { viewDataBinding.flexCc -> ccContacts; viewDataBinding.flexCco -> ccoContacts; else -> paraContacts }
            // Matching is by name, so when two contacts share a name, each close removes only the
            // first of them.
            contacts.firstOrNull { it.name == label }?.let { contacts.remove(it) }
        }
    }

    /**
     * menuCourier carries menuOption to the list screen.
     */
    override fun navigateToCourierList() {
        val bundle = Bundle().apply {
            putInt("menuCourier", menuOption)
        }
        navController.navigate(R.id.courierFragment2, bundle)
    }

    override fun onMessageSent() {

        Toast.makeText(requireContext(), "Mensaje Enviado", Toast.LENGTH_SHORT).show()

        // The bundle is used only when the list screen is not already on the back stack.
        val bundle = Bundle().apply {
            putInt("menuCourier", menuOption)
        }
        // back to the list the message was written from; opened from elsewhere, the list opens
        if (!navController.popBackStack(R.id.courierFragment2, false)) navController.navigate(R.id.courierFragment2, bundle)

    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * [then] runs once the server has saved the draft (a forward sent at once is saved first). A
     * save waits for the answer to the one before it, so the newest fields are saved last.
     */
    fun saveMessage(shouldNavigateBack: Boolean, then: (() -> Unit)? = null) {
        // Saving runs only while canSave is true: not while a file is picked and uploaded, nor
        // while sending.
        if (canSave) {
            // Each save waits for the one launched before it. The fields are read only after that
            // wait, so a queued save picks up text typed in the meantime. When canSave is false
            // the call does nothing, and then never runs.
            val previous = saving
            // Launched in viewModelScope rather than in the view's lifecycle scope.
            saving = myViewModel.viewModelScope.launch {
                previous?.join()

                // Contacts are sent as their user values joined by commas: users a and b give
                // "a,b", and an empty list gives an empty string.
                val paraRecipients =
                    paraContacts.map { it.user }.joinToString(separator = ",")
                val ccRecipients =
                    ccContacts.map { it.user }.joinToString(separator = ",")
                val ccoRecipients =
                    ccoContacts.map { it.user }.joinToString(separator = ",")

                var subject = viewDataBinding.etSubject.text
                // The reply text is wrapped in the INIT LB and END LB markers and followed by the
                // quoted bodyText, the layout the messageLive observer splits on load.
                var body =
                    "<!--INIT LB--> <div><p> " + viewDataBinding.etMessage.text + " <br></p></div> <!--END LB--> " + bodyText

                val subjectText = subject.toString()
                println("#### EJECUTANDO API SAVE ")
                println("#### EJECUTANDO API SAVE $paraRecipients")
                println("#### EJECUTANDO API SAVE $ccRecipients")
                // originalAttachments is sent as JSON only when it has entries; null or empty
                // sends null.
                val attach = if (originalAttachments.isNullOrEmpty()) null else Gson().toJson(originalAttachments)
                val params = GetCourierSaveMessageUseCase.Params(
                    myViewModel.secureStorage.getUserId(),
                    myViewModel.secureStorage.getCode(),
                    subjectText,
                    body,
                    paraRecipients,
                    ccRecipients,
                    ccoRecipients,
                    draftPubId,
                    attach
                )
                println("#### EL ATTACH A ENVIAR PARA GUARDAR ES: ${params.para} ")
                println("#### EL ATTACH A ENVIAR PARA GUARDAR ES: ${params.cc} ")
                println("#### EL ATTACH A ENVIAR PARA GUARDAR ES: ${params.attach} ")
                println("#### EL ATTACH A ENVIAR PARA GUARDAR ES: ${params.publication} ")
                // Receives the launched coroutine as its scope, and its handler gets
                // shouldNavigateBack and then.
                myViewModel.saveMessageUseCase(
                    this,
                    params,
                    SaveMessageEitherHandler(myViewModel, shouldNavigateBack, then)
                )

            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
