/*
 * Runs an incidence screen. It registers itself as the view model's navigator, asks the view model
 * to load, posts the header title, and observes the list and error message through observers that
 * hold this fragment. The back press, the back and home buttons and pull-to-refresh are each
 * routed through listener objects that receive this fragment. showProgress shows or hides the
 * progress overlay.
 */
package pe.com.priririo.cubicol.features.ui.incidents

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.callbacks.MultiListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.cubicol.android.alexanderfleming.R
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import tg.FragmentIncidenceBinding
import app.ui.common.ActionClickListener
import wh.IncidenceBackPressedCallback
import wh.IncidenceErrorObserver
import wh.IncidenceListObserver
import wh.IncidenceNavigator
import wh.IncidenceViewModel
import app.ui.holders.ClickDispatcher

class IncidenceFragment :
    BaseFragment<FragmentIncidenceBinding, IncidenceViewModel>(), IncidenceNavigator {

    private val viewModel: IncidenceViewModel by viewModel()
    lateinit var navController: NavController

    override val myViewModel: IncidenceViewModel
        get() = viewModel

    override val getLayoutId: Int
        get() = R.layout.fragment_incidence

    override val getBindingVariable: Int
        get() = 26

    override fun onFragmentViewReady(view: View) {

        // The navigator is set before load(), so it is in place when loading begins.
        myViewModel.setNavigator(this)

        with(myViewModel) {
            load()

            headerTitle.postValue(preferences.getHeaderTitle())

            // Inside with, this refers to the view model, so the observers need the qualified
            // this@IncidenceFragment.
            list.observe(viewLifecycleOwner, CallbackObserver(IncidenceListObserver(this@IncidenceFragment), 24))
            messageError.observe(viewLifecycleOwner, CallbackObserver(IncidenceErrorObserver(this@IncidenceFragment), 20))
        }

        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                IncidenceBackPressedCallback(this))

        viewDataBinding.btnBack.setOnClickListener(ClickDispatcher(18, this))
        viewDataBinding.btnHome.setOnClickListener(ActionClickListener(20, this))
        // Pull-to-refresh is handled by MultiListener built with this fragment; load() is not
        // called again here.
        viewDataBinding.swipeRefresh.setOnRefreshListener(MultiListener(4, this))
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    override fun showProgress(status: Boolean) {
        if(status) viewDataBinding.progressLayout.root.visibility =
            View.VISIBLE
        else viewDataBinding.progressLayout.root.visibility = View.GONE
    }
}
