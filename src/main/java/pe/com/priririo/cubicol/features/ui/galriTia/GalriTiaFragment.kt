/*
 * Shows GalriTiaViewModel's exam list and acts as the model's navigator. onFragmentViewReady sets
 * the navigator, back handling and buttons, removes any leftover bottom sheet, hooks three
 * observers to helper classes that receive this fragment, and starts the load. Picking an exam
 * stores examId and studentId here and asks the model to load that exam; seeing a result opens the
 * answer dialog with the exam's id, the attempt and its result URL.
 */
package pe.com.priririo.cubicol.features.ui.galriTia

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.exam.ShowAnswerExamDialogFragment
import app.galritia.GalriTiaBackCallback
import app.galritia.GalriTiaListObserver
import app.galritia.GalriTiaListUpdater
import app.galritia.GalriTiaSelectHandler
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.model.GalriTiaView
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import tg.FragmentGalriTiaBinding

/** The virtual exams and the web library: the exams with their attempts; picking one starts it. */
class GalriTiaFragment : BaseFragment<FragmentGalriTiaBinding, GalriTiaViewModel>(), GalriTiaNavigator {

    override val getBindingVariable: Int
        get() = 96

    override val getLayoutId: Int
        get() = R.layout.fragment_virtual_exam

    override val myViewModel: GalriTiaViewModel by viewModel()

    lateinit var navController: NavController
    /**
     * Koin's lazy injection, read through .value, so the session is resolved on first use.
     */
    val userSession = inject<UserSession>()

    /** Whether the next exam picked opens the start sheet. */
    var shouldOpenSheet = true
    /**
     * Hold the ids of the last exam passed to loadExam.
     */
    var examId = ""
    var studentId = ""

    override fun onFragmentViewReady(view: View) {
        navController = findNavController()
        // The navigator is set before any load starts, so the model's navigator calls reach this
        // fragment.
        myViewModel.setNavigator(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, GalriTiaBackCallback(this))
        // A sheet left from before the exam page opened is stale: a pending exam reopens it
        childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET")?.let {
            // commitNow removes the sheet at once, before the observers below can add one under
            // the same tag.
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        viewDataBinding.btnBack.setOnClickListener(ActionClickListener(29, this))
        viewDataBinding.btnMenu.setOnClickListener(ClickDispatcher(26, this))
        // The adapter belongs to the view model and survives re-creation of this view.
        viewDataBinding.rvExams.adapter = myViewModel.examAdapter
        myViewModel.galriTiaList.observe(viewLifecycleOwner, CallbackObserver(GalriTiaListObserver(this)))
        myViewModel.examList.observe(viewLifecycleOwner, CallbackObserver(GalriTiaListUpdater(this)))
        myViewModel.examSelect.observe(viewLifecycleOwner, CallbackObserver(GalriTiaSelectHandler(this)))
        // Runs last, once every observer is registered.
        executeGetData()
    }

    fun executeGetData() {
        myViewModel.executeGetData()
    }

    fun loadExam(examId: String, studentId: String, resume: Boolean) {
        this.examId = examId
        this.studentId = studentId
        myViewModel.loadExam(examId, studentId, resume)
    }

    override fun onExamClick(exam: GalriTiaView) {
        // A missing exam id is sent as an empty string, with the student's alucod from the session
        // and resume false.
        loadExam(exam.id ?: "", userSession.value.getAlucod(), false)
    }

    override fun onSeeResult(exam: GalriTiaView, attempt: String) {
        val dialog = ShowAnswerExamDialogFragment()
        dialog.arguments = bundleOf(
            "BUNDLE_ID_ASSIGN_SHOW_EXAM" to exam.id,
            "BUNDLE_ATTEMPT_SHOW_EXAM" to attempt,
            "BUNDLE_URL_SHOW_EXAM" to exam.resultUrl
        )
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "SHOW_ANSWER_EXAM_DIALOG")
    }
}
