/*
 * Shows the school's medical attention data in a fragment. Once the view exists, it finds the
 * activity's navigation controller, adds a back-press callback and wires the two buttons and
 * pull-to-refresh. It then starts the load and observes the view model's LiveData for the data,
 * the school name and messages. Each lifecycle exit callback sets the same slide pair as the
 * activity's pending transition.
 */
package pe.com.priririo.cubicol.features.ui.medical_attention

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.common.ActionClickListener
import tg.FragmentMedicalBinding
import app.ui.holders.ClickDispatcher
import medical.MedicalAttentionObserver
import medical.MedicalAttentionViewModel
import medical.MedicalBackPressedCallback
import medical.MedicalMessageObserver
import medical.MedicalSchoolNameObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.alexanderfleming.R

class MedicalFragment : BaseFragment<FragmentMedicalBinding, MedicalAttentionViewModel>() {

    private val viewModelLazy: Lazy<MedicalAttentionViewModel> = viewModel()

    override val getBindingVariable: Int
        get() = 72

    override val getLayoutId: Int
        get() = R.layout.fragment_medical

    override val myViewModel: MedicalAttentionViewModel get() = viewModelLazy.value

    /**
     * Assigned in onFragmentViewReady; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        // Found through the activity's nav_host_fragment, so the activity layout must contain that
        // host or this throws IllegalStateException.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            MedicalBackPressedCallback(this)
        )
        viewDataBinding.primaryButton.setOnClickListener(ClickDispatcher(20, this))
        viewDataBinding.secondaryButton.setOnClickListener(ActionClickListener(21, this))
        // Pull-to-refresh reruns the same load as the first call below.
        viewDataBinding.swipeRefresh.setOnRefreshListener { myViewModel.loadMedicalAttention() }
        myViewModel.loadMedicalAttention()
        // Read without a safe call, so preferences must be non-null here.
        myViewModel.schoolNameValue.postValue(myViewModel.preferences.getSchoolName())
        // Observers use viewLifecycleOwner, so a recreated view gets fresh observers instead of
        // duplicates.
        myViewModel.medicalAttention.observe(
            viewLifecycleOwner,
            Observer(MedicalAttentionObserver(this))
        )

        myViewModel.schoolName.observe(
            viewLifecycleOwner,
            Observer(MedicalSchoolNameObserver(this))
        )
        myViewModel.message.observe(viewLifecycleOwner, Observer(MedicalMessageObserver(this)))
    }

    /**
     * The same slide-in-left and slide-right-out pair is also set in onDestroyView, onPause and
     * onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.requireActivity().overridePendingTransition(
            android.R.anim.slide_in_left,
            R.anim.transition_slide_right_out
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.requireActivity().overridePendingTransition(
            android.R.anim.slide_in_left,
            R.anim.transition_slide_right_out
        )
    }

    override fun onPause() {
        super.onPause()
        this.requireActivity().overridePendingTransition(
            android.R.anim.slide_in_left,
            R.anim.transition_slide_right_out
        )
    }

    override fun onStop() {
        super.onStop()
        this.requireActivity().overridePendingTransition(
            android.R.anim.slide_in_left,
            R.anim.transition_slide_right_out
        )
    }

    companion object {
        const val initialRequestCode = 0
    }
}
