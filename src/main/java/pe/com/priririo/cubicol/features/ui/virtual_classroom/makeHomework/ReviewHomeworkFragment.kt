/*
 * Shows a student's delivered homework answer. On view ready it reads the exercise, the optional
 * rubric period and name, and wires the buttons, then asks the view model for that exercise's
 * answer. The answer observer fills the student fields, attachments and rubrics, and loads the
 * statement HTML. openAttachment stores the pick in myAttachSelect and requests its download.
 * SaveFileCoroutine saves it on the IO dispatcher, and openDownloadedFile hands myFile to a viewer
 * using myAttachSelect's type.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.homework.BackPressCallback
import app.homework.ReviewHomeworkViewModel
import app.homework.ConsoleLogClient
import app.homework.HomeworkClickListener
import app.homework.ReviewHomeworkNavigator
import app.homework.SaveFileCoroutine
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.RubricView
import pe.cubicol.android.alexanderfleming.BuildConfig
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentReviewHomeworkBinding

/**
 * The student's delivered answer to a homework: the statement, the text and files sent (a file
 * downloads and opens; an image previews), editing it, and the way to the teacher's review.
 */
class ReviewHomeworkFragment : BaseFragment<FragmentReviewHomeworkBinding, ReviewHomeworkViewModel>(),
    ReviewHomeworkNavigator {

    override val myViewModel: ReviewHomeworkViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 89

    override val getLayoutId: Int
        get() = R.layout.fragment_review_homework

    lateinit var navController: NavController
    lateinit var exerciseView: ExerciseView
    var exerciseId: String = ""
    var studentName: String = ""
    var studentCode: String = ""
    var attachments: List<AttachRequestView> = emptyList()
    var rubrics: List<RubricView> = emptyList()
    var period: PeriodView? = null
    var rubricName: String = ""
    lateinit var myAttachSelect: AttachFilesView
    var myFile: File? = null
    private var loadCount = 0

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        myViewModel.setNavigator(this)
        // requireArguments throws when the fragment has no arguments, and the cast fails when
        // "exerciseBundle" is absent. The two rubric values fall back to null and an empty string.
        exerciseView = requireArguments().get("exerciseBundle") as ExerciseView
        period = arguments?.get("RUBRIC_PERIOD_BUNDLE_KEY") as PeriodView?
        rubricName = arguments?.getString("RUBRIC_NAME_BUNDLE_KEY") ?: ""
        exerciseId = exerciseView.id ?: ""
        viewDataBinding.exerciseTitle.text = exerciseView.title
        viewDataBinding.webView.webChromeClient = ConsoleLogClient(this)
        // The close button and the background share the same listener with code 0, so both act
        // alike.
        viewDataBinding.btnClosePreview.setOnClickListener(HomeworkClickListener(this, 0))
        viewDataBinding.previewBackground.setOnClickListener(HomeworkClickListener(this, 0))
        viewDataBinding.btnTeacherAnswer.setOnClickListener(HomeworkClickListener(this, 1))
        viewDataBinding.btnEdit.setOnClickListener { editAnswer() }
        myViewModel.answer.observe(viewLifecycleOwner) {
            studentName = it.alumno ?: ""
            studentCode = it.alucod ?: ""
            attachments = it.adjuntos.orEmpty()
            rubrics = it.rubricas.orEmpty()
            // Loaded as UTF-8 HTML with no base URL; a null statement yields an empty page.
            viewDataBinding.webView.loadDataWithBaseURL(null, it.enunciado ?: "", "text/html; charset=utf-8", "UTF-8", null)
        }
        // The last download comes back on each return to the screen: each pick is saved and opened once.
        myViewModel.downloadedFile.observe(viewLifecycleOwner) {
            // Traced: after openAttachment sets loadCount to 0, the next value passes (0 < 1) and
            // leaves it at 1. A replay finds 1 and is skipped until the next pick resets it.
            if (loadCount++ < 1) lifecycleScope.launch(Dispatchers.IO) { SaveFileCoroutine(this@ReviewHomeworkFragment, it).save() }
        }
        myViewModel.executeUseCase(exerciseId)
    }

    private fun editAnswer() {
        // Until the answer arrives, editing does nothing.
        val answer = myViewModel.answer.value ?: return
        // Sends the exercise, the answer id and content, and the cached attachments, copied into
        // an ArrayList so the bundle holds a Serializable list.
        navController.navigate(
            R.id.makeHomeworkFragment, bundleOf(
                "exerciseBundleFromReviewHW" to exerciseView, "ID_PUB_RES_BUNDLE" to answer.idRespuesta,
                "STR_CONTENT_BUNDLE" to answer.contenido, "LIST_ATTACH_HW" to ArrayList(attachments)
            )
        )
    }

    override fun openAttachment(item: AttachRequestView) {
        loadCount = 0
        // Kept in a field because openDownloadedFile reads its type as the MIME type. The
        // attachment's preview_url goes into the url slot.
        myAttachSelect = AttachFilesView(item.publishId, item.attach, item.name, item.type, item.bytes, item.preview, item.preview_url)
        myViewModel.download(myAttachSelect)
    }

    override fun showPreview(url: String) {
        viewDataBinding.previewBackground.visibility = View.VISIBLE
        viewDataBinding.previewLayout.visibility = View.VISIBLE
        Glide.with(this).load(url).into(viewDataBinding.previewImage)
    }

    /** Opens the saved file in an app that shows its type, or says none can. */
    fun openDownloadedFile() {
        val file = myFile ?: return
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // myFile; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(requireContext(), BuildConfig.APPLICATION_ID + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, myAttachSelect.type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app takes the type.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            showToast(getString(R.string.noVisorToFile))
        }
    }
}
