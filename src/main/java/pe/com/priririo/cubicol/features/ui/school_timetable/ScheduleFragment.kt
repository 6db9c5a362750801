/*
 * Shows the selected child's timetable. When the view is ready, it observes the view model's
 * schedule and asks it to load. For each result it clears the previous content and shows either
 * the empty message or the file. A PDF goes into a new pager that reports failures back through
 * the PdfCallback methods, and any other type is loaded as an image with Glide. The companion
 * functions take the fragment as an argument and act on its state, such as the last address shown.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.LiveDataObserver
import app.ui.holders.ClickDispatcher
import app.ui.common.ActionClickListener
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.schedule.ScheduleEntity
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentScheduleBinding

/** The school timetable of the selected child: a PDF or an image that the school publishes. */
class ScheduleFragment : BaseFragment<FragmentScheduleBinding, ScheduleViewModel>(),
    MyCustomPDFViewPager.PdfCallback {

    override val myViewModel: ScheduleViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 88

    override val getLayoutId: Int
        get() = R.layout.fragment_schedule

    /**
     * Address of the last timetable, read by openSchedule; it stays empty until a result arrives.
     */
    var scheduleUrl: String = ""

    override fun onFragmentViewReady(view: View) {
        myViewModel.schedule.observe(viewLifecycleOwner, LiveDataObserver(::showSchedule, 19))
        viewDataBinding.btnBack.setOnClickListener(ClickDispatcher(24, this))
        viewDataBinding.btnOpen.setOnClickListener(ActionClickListener(26, this))
        executeUseCase()
    }

    fun executeUseCase() {
        myViewModel.loadSchedule()
    }

    private fun showSchedule(schedule: ScheduleEntity) {
        scheduleUrl = schedule.url
        val binding = viewDataBinding
        // Clearing first means a reload never stacks a second pager or leaves a stale image
        // behind.
        binding.pdfContainer.removeAllViews()
        binding.imgSchedule.setImageDrawable(null)
        binding.tvMessage.visibility = if (schedule.exists) View.GONE else View.VISIBLE
        binding.btnOpen.visibility = if (schedule.exists) View.VISIBLE else View.GONE
        binding.imgSchedule.visibility = View.GONE
        // With no timetable, only the message stays visible.
        if (!schedule.exists) return
        // The type is compared ignoring case, so "PDF" is also shown as pages; any other type is
        // treated as an image.
        if (schedule.type.equals("pdf", true)) {
            binding.pdfContainer.addView(MyCustomPDFViewPager(requireContext(), schedule.url, this))
        } else {
            binding.imgSchedule.visibility = View.VISIBLE
            Glide.with(this).load(schedule.url).into(binding.imgSchedule)
        }
    }

    /**
     * Nothing to do on success, because the pager already shows the pages.
     */
    override fun onSuccess(url: String, destinationPath: String) {
    }

    override fun onFailure(e: Exception) {
        // The check skips the toast when the pager reports back after the fragment is no longer
        // added.
        if (isAdded) showToast(getString(R.string.schedule_not_loaded))
    }

    companion object {
        /** Hands a timetable on to [callback]; a null one is not shown. */
        fun <T> handleResult(value: T, callback: (T) -> Unit) {
            // Null values are skipped without notice.
            if (value != null) callback(value)
        }

        /** The back button: leaves the timetable. */
        fun goBack(fragment: ScheduleFragment, view: View?) {
            fragment.findNavController().popBackStack()
        }

        /** The open button: hands the timetable's file to the device, to keep or print it. */
        fun openSchedule(fragment: ScheduleFragment, view: View?) {
            // Nothing opens before a timetable has loaded.
            if (fragment.scheduleUrl.isEmpty()) return
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.scheduleUrl)))
        }
    }
}
