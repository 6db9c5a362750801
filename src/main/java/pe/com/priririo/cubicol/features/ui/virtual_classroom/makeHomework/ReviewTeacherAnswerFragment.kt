/*
 * Shows a teacher's answer for review: it renders the answer HTML in a WebView, lists its
 * attachments, offers a rubric dialog, and downloads and opens attachments. onFragmentViewReady
 * sets the storage path, the NavController, the back callback and the view model's navigator.
 * onViewCreated then reads the bundle arguments and subscribes to the view model's live data.
 * Picking an attachment goes through localFileView, then downloadFile, then the download use case.
 * A later attachSelectionLive emission starts SaveAttachmentCoroutine once, gated by loadCount,
 * and openFile rebuilds the local path from filesPath and fileName. The back-stack helpers at the
 * end are public so other classes can choose where back goes.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation

import tg.FragmentReviewTeacherAnswerBinding

import app.homework.BackPressHandler
import app.homework.ReviewAnswerDownloadHandler
import app.homework.ReviewAnswerContentObserver
import app.homework.ReviewAnswerViewModel
import app.homework.ReviewNavigator
import app.homework.RubricListObserver
import app.homework.SaveAttachmentCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.cubicol.android.alexanderfleming.BuildConfig
import pe.cubicol.android.alexanderfleming.R

import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.RubricView

import rubric.RubricDialogFragment

import session.UserSession

import java.io.File

/**
 * Registered as the view model's ReviewNavigator, so navigator calls such as showRubric and
 * localFileView land here.
 */
class ReviewTeacherAnswerFragment :
    BaseFragment<FragmentReviewTeacherAnswerBinding, ReviewAnswerViewModel>(), ReviewNavigator {

    /**
     * Assigned in onFragmentViewReady; fromCourseDetail, isReviewFlow and openWebView read it and
     * throw if called before then.
     */
    lateinit var navController: NavController
    var downloadedFile: File? = null

    /**
     * Set only by localFileView; downloadFile reads it, so calling downloadFile before any
     * selection throws UninitializedPropertyAccessException.
     */
    lateinit var myAttachSelect : AttachRequestView

    /**
     * Gates the save: 0 allows one save, the first attachSelectionLive emission raises it to 1 and
     * later emissions are ignored until localFileView resets it.
     */
    private var loadCount : Int = 0


    /**
     * Non-null only when the bundle carried a non-empty rubric list; passed to every rubric dialog
     * and exposed as rubricList.
     */
    private var rubrics:  List<RubricView>? = null

    private val sessionFlag = inject<UserSession>().value.hasSessionFlag()

    /**
     * filesPath is set in onFragmentViewReady, and fileName and fileType in localFileView;
     * openFile joins filesPath and fileName as "$filesPath/$fileName".
     */
    private var filesPath = ""
    private var fileName: String = ""
    private var fileType: String = ""

    /**
     * getBoolean yields false for a missing key, so these lazies are null only when the fragment
     * has no arguments at all.
     */
    private val loadByFinishArg: Boolean? by lazy {
        arguments?.getBoolean("BUNDLE_LOAD_BY_FINISH")
    }

    private val studentIdPub: String? by lazy {
        arguments?.getString("BUNDLE_STUDENT_ID_PUB")
    }

    private val goToEditArg : Boolean? by lazy {
        arguments?.getBoolean("BUNDLE_GO_TO_EDIT_HM")
    }

    override val getBindingVariable: Int
        get() = 90

    override val getLayoutId: Int
        get() = R.layout.fragment_review_teacher_answer

    override val myViewModel: ReviewAnswerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

    }

    override fun onFragmentViewReady(view: View) {

        // The app's files directory usually exists already; mkdir only runs when it is missing.
        val myStorage = File(requireActivity().filesDir.absolutePath)
        if(!myStorage.exists()){ myStorage.mkdir()}
        filesPath= myStorage.absolutePath

        // Looks up the activity's nav host rather than this fragment's parent, so navigation acts
        // on the main graph.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        val backCallback = BackPressHandler(this)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Must run before any view model action that calls back into the navigator.
        myViewModel.setNavigator(this)

        //RECUPERAMOS EL VALUE DEL FOLDER DE EXERCISE

        var exercise =  arguments?.get("exerciseBundle") as ExerciseView?
        exercise?.let {
            viewDataBinding.setExercise(it)
            // Applies the exercise binding now instead of on the next frame.
            viewDataBinding.executePendingBindings()
            (activity as MainActivity).setStatusBarColor(it.hexColor)
        }

    }


    @SuppressLint("RestrictedApi")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        studentIdPub?.let{
            // With DEFAULT_VALUE 0, only a non-empty id triggers loadHomework; an empty string is
            // skipped.
            if(it.length > DEFAULT_VALUE){
                myViewModel.loadHomework(it)
            }

        }


        //RECUPERAMOS EL TEACHER ANSWER EN LA DATA DEL BUNDLE

        var teacherAnswer =  arguments?.get("teacherAnswerBundle") as AnswerTeacherView?
        teacherAnswer?.let {

            // The date goes straight into the view model's live data for the layout to show.
            myViewModel.publicationDate.value = it.date

            //TEXT HTML

            loadHtml(it.textAppHtml)

            println("### EL CONTENIDO A TRAVES DEL OBSERVER 1:"+it.textAppHtml)

            //ATTACHMENTS DE LA PUBLICACION

            it.attach?.let { attach ->
                if(attach.isNotEmpty()){
                    // A null attach list leaves both the visibility and the adapter unchanged; an
                    // empty one hides the list.
                    viewDataBinding.rvAttachments.visibility = View.VISIBLE
                }else{
                    viewDataBinding.rvAttachments.visibility = View.GONE
                }
                myViewModel.adapter.setItems(attach)
            }

        }

        // The button only asks the view model; the dialog itself comes back through the navigator.
        viewDataBinding.btnAddAttachment.setOnClickListener{ myViewModel.launchReviewDialog() }

        // Downloaded attachment: saved and opened only once per selection
        myViewModel.attachSelectionLive.observe(viewLifecycleOwner) {
            it?.let {
                // Example: select a file, emission 1 saves and sets loadCount to 1; a repeated
                // emission of the same value finds 1 and does nothing.
                if(loadCount < 1){
                    loadCount+=1
                    // The save runs on the IO dispatcher in lifecycleScope, so it is cancelled if
                    // the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {SaveAttachmentCoroutine(this@ReviewTeacherAnswerFragment,it).save()}

                }
            }
        }

        //MOSTRAR EL RUBRICS SI TIENES ALGUNO ASOCIADO
        var rubricBack =  arguments?.get("RUBRIC_BUNDLE_KEY") as List<RubricView>?
        rubricBack?.let{
            // A non-empty rubric list also opens the rubric dialog immediately, each time the view
            // is created, unless the one shown before is restored.
            if(it.isNotEmpty()){
                rubrics = it
                viewDataBinding.btnRubric.visibility = View.VISIBLE
                val dialog = RubricDialogFragment()
                dialog.arguments = bundleOf(Pair("RUBRIC_BUNDLE_KEY",rubrics))
                // Skips showing when a dialog with this tag already exists, for example one
                // restored after rotation, so two are never stacked here.
                if (childFragmentManager.findFragmentByTag("MY_RUBRIC_DIALOG_FRAGMENT") == null)
                dialog.show(childFragmentManager,"MY_RUBRIC_DIALOG_FRAGMENT")
            }else{
                viewDataBinding.btnRubric.visibility = View.GONE
            }
        }

        //SI NO VIENE NADA LE QUITAMOS LA OPCION DEL BOTON
        if(rubricBack == null || rubricBack.isEmpty()){
            // Covers the null case, which the let block above never reaches.
            viewDataBinding.btnRubric.visibility = View.GONE
        }

        viewDataBinding.btnRubric.setOnClickListener{ myViewModel.showRubricView() }

        // ReviewAnswerContentObserver receives the fragment, so it can call back into methods such
        // as loadHtml.
        myViewModel.htmlTextLive.observe(viewLifecycleOwner, Observer(ReviewAnswerContentObserver(this)))



        myViewModel.homeworkResult.observe(viewLifecycleOwner, Observer(RubricListObserver(this)))


    }


    /**
     * Resets loadCount so the next attachSelectionLive emission for this new selection is saved.
     */
    override fun localFileView(item : AttachRequestView) {
        println("### EL PREVIEW ES: "+item.preview)
        loadCount = 0
        myAttachSelect = item
        // Remove characters that are not valid in a local file name
        fileName = item.name!!.replace("(", "", false).replace(")", "", false).replace("\$","",false).replace("%","",false)
            .replace("@","",false).replace("#","",false).replace(";","",false).replace(":","-",false)
            .replace("/","-",false).replace("\\","-",false)
        // Only exact "." or ".." are rewritten, for example ".." becomes "--"; names that merely
        // contain dots are kept.
        if (fileName == "." || fileName == "..") {
            fileName = fileName.replace(".", "-", false)
        }
        // Both name and type are force-unwrapped, so a null in either throws NullPointerException
        // here.
        fileType = item.type!!
        println("### EL TYPE FILE ES: typeFile\$")
        downloadFile()
    }
    fun downloadFile(){
        val viewModel = myViewModel
        // A missing publish id or attach value is sent as an empty string instead of failing.
        val publicationId = myAttachSelect.publishId ?: ""
        val fileDownload = myAttachSelect.attach ?: ""
        viewModel.showLoading(true)
        val userSession = viewModel.session
        val params = GetDownloadFileUseCase.Params(
            userSession.getBaseUrl(), publicationId, fileDownload, userSession.getPersonId(),
            userSession.getUserType(), userSession.getSchoolId(), userSession.getPeriodId(), userSession.getToken(), null
        )
        // Runs in viewModelScope, so the request outlives the fragment's view; results are handled
        // by ReviewAnswerDownloadHandler.
        viewModel.getDownloadFileUseCase.invoke(viewModel.viewModelScope, params, ReviewAnswerDownloadHandler(viewModel))
    }
    fun openFile(){

        val packageManager: PackageManager = requireActivity().packageManager

        val localPath = "$filesPath/$fileName"
        val testIntent = Intent(Intent.ACTION_VIEW)
        testIntent.type = fileType
        // Queries by MIME type only, with no data URI, to learn whether any installed app can view
        // this type.
        val list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)
        if (list.isNotEmpty() ) {
            println("### LA LISTA DE PACKAGE es valida :"+"$list")
            Intent().apply {
                action = Intent.ACTION_VIEW
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A plain path parsed as a Uri keeps the path, so uriFile.path gives back
                    // localPath for the File.
                    val uriFile = Uri.parse(localPath)
                    val fileImage = File(uriFile.path )
                    var myUri = uriFile
                    try{
                        // If getUriForFile throws, myUri keeps the parsed path Uri and the intent
                        // is still started with it.
                        myUri =  FileProvider.getUriForFile(requireContext(),BuildConfig.APPLICATION_ID+".fileprovider", fileImage)
                        println("### EL URI ES : "+myUri.path)
                    }catch(e: Exception){
                        println("### ERROR, EL ERROR ES : "+e.message)
                    }
                    setDataAndType(myUri, fileType)
                    // The viewer activity is not kept on the back stack after the user leaves it.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                } else {
                    println("## metodo tradicional")
                    val uriFile = Uri.parse(localPath)
                    val fileImage = File(uriFile.path )
                    setDataAndType(FileProvider.getUriForFile(requireContext(),BuildConfig.APPLICATION_ID+".fileprovider", fileImage), fileType)
                }
                // Lets the receiving app read the content URI that this app's FileProvider
                // exposes.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(this)
            }
        }else{
            println("### LA LISTA DE PACKAGE es vacia")
            fileType = when(fileType){
                "image/*" -> "image/*"
                "image/jpeg" -> "image/*"
                "image/png" -> "image/*"
                "image/jpg" -> "image/*"
                else -> ""
            }
            if(fileType.equals("image/*",true)){
                println("#### ES UNA IMAGEN")
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N){
                    val uriFile = Uri.parse(localPath)
                    val fileImage =File(uriFile.path)
                    var myUri = uriFile
                    try{
                        myUri =  FileProvider.getUriForFile(requireContext(),BuildConfig.APPLICATION_ID+".fileprovider", fileImage)
                    }catch(e: Exception){
                        println("### ERROR, EL ERROR ES : "+e.message)
                    }
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        setDataAndType(myUri, "image/*")
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        startActivity(this)
                    }
                } else {
                    // Same image intent for older releases, built in one chain without the
                    // fallback.
                    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(requireContext(),BuildConfig.APPLICATION_ID+".fileprovider", File(localPath)), "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }
            }else{
                println("#### ELSE , NO ES UNA IMAGEN")
                showToast(getString(R.string.noVisorToFile))
            }
        }
    }
    //OPEN REMOTE FILE

    fun openWebView(mUrl : String) {
        // The remote URL goes to the web view destination under the "urlInterest" key.
        val bundle = bundleOf(Pair("urlInterest",mUrl))
        navController.navigate(R.id.webViewFragment, bundle)


    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadHtml(textApp : String?){
        try{
            textApp?.let {
                // JavaScript must be on for the javascript: URLs run in onPageFinished.
                viewDataBinding.webView.settings.javaScriptEnabled = true
                viewDataBinding.webView.settings.loadWithOverviewMode =true
                viewDataBinding.webView.settings.useWideViewPort = true
                viewDataBinding.webView.webChromeClient = WebChromeClient()
                viewDataBinding.webView.webViewClient = object: WebViewClient(){
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {

                        // Every link tap opens in the in-app web view fragment; returning true
                        // stops this WebView from loading it.
                        val mUrl = request?.url.toString()
                        openWebView(mUrl)
                        return true

                    }

                    override fun onPageFinished(view: WebView?, url: String?) {

                        // After loading, these scripts make images, iframes and embeds fit the
                        // screen width.
                        view?.loadUrl("javascript:document.querySelectorAll('img').forEach(function(element, index){ element.style.display = 'block'; element.style.maxWidth = '100%'; element.style.height = 'auto'; });")
                        view?.loadUrl("javascript:document.querySelectorAll('iframe').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")
                        view?.loadUrl("javascript:document.querySelectorAll('embed').forEach(function(element, index){ element.style.border = '0px'; element.style.width = '100%'; });")
                        super.onPageFinished(view, url)
                    }

                }
                // With a null base URL, relative links in the HTML cannot resolve; the content is
                // read as UTF-8 HTML.
                viewDataBinding.webView.loadDataWithBaseURL(null,it,"text/html; charset=utf-8","UTF-8",null)
            }

        } catch (mException : Exception){


        }


    }



    companion object {
        /**
         * Compared against the student id length in onViewCreated.
         */
        const val DEFAULT_VALUE = 0
    }

    /** The id of the answer whose review is shown (reloaded after a child switch). */
    val answerId: String? get() = studentIdPub

    /**
     * The rubrics from the bundle, or null when none or an empty list came in.
     */
    val rubricList: List<RubricView>? get() = rubrics

    /** Whether the course wall is on the back stack (else the screen came from the calendar). */
    val fromCourseDetail: Boolean
        get() = try {
            // getBackStackEntry throws IllegalArgumentException when the destination is not on the
            // stack, which the catch turns into false.
            navController.getBackStackEntry(R.id.courseDetailFragment)
            true
        } catch (e: IllegalArgumentException) {
            false
        }

    /** Reached after an update or a confirmation: back returns to the wall (or the calendar). */
    fun isCourseFlow(): Boolean? = goToEditArg == true || loadByFinishArg == true

    /** Reached from the student's delivered answer: back returns to it (from an exercise's detail, a plain pop). */
    fun isReviewFlow(): Boolean? = arguments?.get("teacherAnswerBundle") != null &&
        navController.previousBackStackEntry?.destination?.id == R.id.reviewHomeworkFragment

    /**
     * Uses the stored rubrics, which are null when the bundle brought none.
     */
    override fun showRubric() {
        val dialog = RubricDialogFragment()
        dialog.arguments = bundleOf(Pair("RUBRIC_BUNDLE_KEY", rubrics))
        dialog.show(childFragmentManager, "MY_RUBRIC_DIALOG_FRAGMENT")
    }

 override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
     super.onRequestPermissionsResult(requestCode, permissions, grantResults)
     // Only this request code is handled. An empty result, as when the request is cancelled,
     // counts as denied. On a grant, the download is retried for myAttachSelect.
     when (requestCode) {
         777 -> {
             val grantedPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
             if (grantedPermission) {
                 downloadFile()
             } else {
                 Toast.makeText(requireContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
             }
         }
     }
 }


}
