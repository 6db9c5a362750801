/*
 * Drives the qualification screen: when the view is ready it makes sure the app files directory
 * exists, wires back-press handling, registers itself as the view model's navigator and starts
 * loading grades. Header and toggle icons are tinted with the session's primary color, and four
 * toggle listeners plus five LiveData observers, each built around this fragment, route events and
 * data back into the QualificationListener callbacks below. Item clicks flip an expansion flag on
 * the item and publish its position through a view model LiveData. A downloaded report is saved
 * under a sanitized name in a lifecycle coroutine and opened in a preview dialog, while both
 * course summaries reuse one dialog instance.
 */
package pe.com.priririo.cubicol.features.ui.qualification

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import app.qualification.handlers.AnnualAttendanceToggleListener
import app.qualification.handlers.AttendanceAnnualListHandler
import app.qualification.handlers.CategoryCourseListHandler
import app.qualification.handlers.ConductAnnualListHandler
import app.qualification.handlers.ConductStatisticsToggleListener
import app.qualification.handlers.NavigationBackCallback
import app.qualification.handlers.QualificationListener
import app.qualification.handlers.StatisticsNoteListHandler
import app.qualification.handlers.TermHeaderLambda
import app.qualification.handlers.QualificationViewModel
import kh.PdfPreviewDialogFragment
import oh.QualificationSummaryDialog
import ah.AdvisoryDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.cubicol.android.alexanderfleming.R
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import session.UserSession
import download.FileDownloader
import tg.FragmentQualificationBinding
import okhttp3.ResponseBody
import app.ui.holders.ClickDispatcher
import app.main.LiveDataObserver
import app.main.LiveDataObserver2
import java.io.File

/**
 * Implements QualificationListener so the view model and the handler objects, which are all given
 * this fragment, can call back into it.
 */
class QualificationFragment : BaseFragment<FragmentQualificationBinding, QualificationViewModel>(), QualificationListener {
    lateinit var navController: NavController

    private var showingSummary = false
    private var showingPreview = false
    private var showingStatistics = false
    private var advisoryShown = false
    var isCoursesSelected = true
    var isConductSelected = false
    var isAttendanceSelected = false
    var isStatisticsSelected = false

    /**
     * One instance lives as long as the fragment and is reused by both summary methods, so each
     * show replaces the previous arguments.
     */
    private val summaryDialog = QualificationSummaryDialog()
    private var useTint = true

    /**
     * Read once when the fragment is constructed; Color.parseColor in both tint calls throws
     * IllegalArgumentException if this string is not a parseable color.
     */
    val primaryColor: String = inject<UserSession>().value.getPrimaryColor()

    companion object {
        // The annual and conduct toggles are built with this value, and the attendance and
        // statistics toggles with INITIAL_STATE + 1, so each toggle listener class gets both a 0
        // and a 1.
        private const val INITIAL_STATE = 0
    }

    override val getBindingVariable: Int
        get() = 87
    override val getLayoutId: Int
        get() = R.layout.fragment_qualification
    private val viewModel: QualificationViewModel by viewModel()

    override val myViewModel: QualificationViewModel
        get() = viewModel

    override fun onFragmentViewReady(view: View) {
        val directory = File(this.requireActivity().filesDir.absolutePath)
        // mkdir creates only the final directory and does nothing if it already exists.
        if (!directory.exists()) directory.mkdir()

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(this))

        (activity as MainActivity).checkAppVersion()
        // The navigator is set before loading starts, so callbacks made during the load already
        // have a target.
        myViewModel.setNavigator(this)
        myViewModel.loadGrades()
        viewDataBinding.actionButton.setOnClickListener(ClickDispatcher(23, this))
        viewDataBinding.qualificationList.layoutManager = LinearLayoutManager(context)

        if (useTint) viewDataBinding.annualToggle.drawable.setTint(Color.parseColor(primaryColor))
        viewDataBinding.headerLayout.background.setTint(Color.parseColor(primaryColor))

        viewDataBinding.annualToggle.setOnClickListener(AnnualAttendanceToggleListener(this, viewDataBinding.annualToggle, INITIAL_STATE))
        viewDataBinding.conductToggle.setOnClickListener(ConductStatisticsToggleListener(this, viewDataBinding.conductToggle, INITIAL_STATE))

        viewDataBinding.attendanceToggle.setOnClickListener(AnnualAttendanceToggleListener(this, viewDataBinding.attendanceToggle, INITIAL_STATE + 1))
        viewDataBinding.statisticsToggle.setOnClickListener(ConductStatisticsToggleListener(this, viewDataBinding.statisticsToggle, INITIAL_STATE + 1))

        // Every stream is observed with viewLifecycleOwner, so observers stop with the view and
        // are registered again on each view creation.
        myViewModel.categoryCourses.observe(viewLifecycleOwner, LiveDataObserver2(CategoryCourseListHandler(this), 7))
        myViewModel.conductAnnuals.observe(viewLifecycleOwner, LiveDataObserver(ConductAnnualListHandler(this), 17))
        myViewModel.attendanceAnnuals.observe(viewLifecycleOwner, LiveDataObserver2(AttendanceAnnualListHandler(this), 8))
        myViewModel.statisticsNotes.observe(viewLifecycleOwner, LiveDataObserver(StatisticsNoteListHandler(this), 18))
        myViewModel.termHeaders.observe(viewLifecycleOwner, LiveDataObserver2(TermHeaderLambda(this), 9));
    }

    /**
     * Shows the loading state, removes ( ) $ % @ # ; from the name and turns : into -, for example
     * "Report (B):final" becomes "Report B-final".
     */
    override fun onDownloadQualificationIsFinish(stream: ResponseBody, fileName: String) {
        myViewModel.showLoadingBG(true)

        var cleanName = fileName
        cleanName = cleanName.replace("(", "", false)
        cleanName = cleanName.replace(")", "", false)
        cleanName = cleanName.replace("$", "", false)
        cleanName = cleanName.replace("%", "", false)
        cleanName = cleanName.replace("@", "", false)
        cleanName = cleanName.replace("#", "", false)
        cleanName = cleanName.replace(";", "", false)
        cleanName = cleanName.replace(":", "-", false)

        // The coroutine below captures this fixed copy rather than the mutable cleanName.
        val localFileName = cleanName

        // lifecycleScope cancels the save if the fragment is destroyed; the loading state is
        // cleared whether or not a file came back, and a null file opens no preview.
        lifecycleScope.launch {
            // contentType() is nullable, so toString() passes the text "null" when the response
            // has no content type.
            val file = FileDownloader.saveFile(this, stream, this@QualificationFragment.requireActivity(), localFileName, stream.contentType().toString())
            myViewModel.showLoadingBG(false)
            file?.let {
                val pdfFile = it.absolutePath
                val dialog = PdfPreviewDialogFragment()
                dialog.arguments = bundleOf(
                        "BUNDLE_QUALIFICATION_FILE" to pdfFile)
                dialog.show(childFragmentManager,
                        "PREVIEW_QUALIFICATION_DIALOG_FRAGMENT")
            }
        }
    }

    override fun onPdfNotFound() {
        // The message says no PDF file was found.
        showToast("No se encontró archivo PDF")
    }

    override fun onResume() {
        super.onResume()
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val activity = activity as MainActivity
        activity.showProgress()
        activity.setToolbarTitle("Calificación")
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // Shows the advisory dialog the first time the menu becomes visible; the flag only flips
        // from false to true here, so later calls skip it.
        if (visible && !advisoryShown) {
            val advisoryDialog = AdvisoryDialog()
            advisoryDialog.show(childFragmentManager, "")
            advisoryShown = !advisoryShown
        }
    }

    override fun setListVisibility(visible: Boolean) {
        if (visible) viewDataBinding.qualificationList.setVisibility(View.GONE)
        else viewDataBinding.qualificationList.visibility = View.VISIBLE
    }

    override fun onAttendanceAnnualItemClick(item: AttendanceAnnualView, position: Int) {
        // The item is changed in place, then its position is set on the view model's LiveData;
        // setting value must happen on the main thread.
        item.isExpanded = !item.isExpanded
        myViewModel.attendanceAnnualChanged.value = position
    }

    override fun onCategoryCourseItemClick(item: CategoryCourseView, position: Int) {
        // Same pattern as the attendance click, flipping whether the category's inner courses are
        // expanded.
        item.innerCoursesAreExpanded = !item.innerCoursesAreExpanded
        myViewModel.categoryCourseChanged.value = position
    }

    override fun onConductAnnualItemClick(item: ConductAnnualView, position: Int) {
        item.isExpanded = !item.isExpanded
        myViewModel.conductAnnualChanged.value = position
    }

    override fun onStatisticsNoteItemClick(item: StatisticsNoteView, position: Int) {
        item.isExpanded = !item.isExpanded
        myViewModel.statisticsNoteChanged.value = position
    }

    override fun showInternalCourseSummary(catView: QualificationInternalCourseView, list: ArrayList<Any>?, period: String) {
        // Removes the shared dialog before its arguments are replaced and it is shown again under
        // the same tag.
        childFragmentManager.beginTransaction().remove(summaryDialog).commit()
        // The list may be null, and bundleOf stores it as a null entry.
        summaryDialog.arguments = bundleOf(
                "CourseInternalQualyBundle" to catView,
                "CompetencyListBundle" to list,
                "PeriodSelectBundle" to period
        )
        summaryDialog.show(childFragmentManager, "SUMMARY_DIALOG")
    }

    /**
     * Same sequence as the internal summary, but the course goes under "CourseQualyBundle" instead
     * of "CourseInternalQualyBundle".
     */
    override fun showCourseSummary(catView: CategoryCourseView, list: ArrayList<Any>?, period: String) {
        childFragmentManager.beginTransaction().remove(summaryDialog).commit()
        summaryDialog.arguments = bundleOf(
                "CourseQualyBundle" to catView,
                "CompetencyListBundle" to list,
                "PeriodSelectBundle" to period
        )
        summaryDialog.show(childFragmentManager, "SUMMARY_DIALOG")
    }
}
