/*
 * Shows the notification settings from ConfigNotViewModel in a list and sends each switch change
 * back to it. The adapter is made with the fragment and keeps one list whose contents each new
 * settings value replaces. Loading starts only after the views and the observer are in place.
 */
package pe.com.priririo.cubicol.features.ui.config_not

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotEntity
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentConfigNotBinding

/** The notification settings: which notices the server sends the user, each with its switch. */
class ConfigNotFragment : BaseFragment<FragmentConfigNotBinding, ConfigNotViewModel>() {

    override val myViewModel: ConfigNotViewModel by viewModel()

    override val getLayoutId: Int
        get() = R.layout.fragment_config_not

    override val getBindingVariable: Int
        get() = 0

    lateinit var navController: NavController

    /**
     * A switch change calls saveSetting, whose answer returns through settings and redraws the
     * whole list.
     */
    val configAdapter = ConfigNotAdapter(arrayListOf()) { setting, active -> myViewModel.saveSetting(setting, active) }

    override fun onFragmentViewReady(view: View) {
        // The controller is taken from the activity's nav_host_fragment, not from this fragment.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        viewDataBinding.btnBack.setOnClickListener(ActionClickListener(15, this))
        viewDataBinding.btnMenu.setOnClickListener(ClickDispatcher(14, this))
        viewDataBinding.rvConfig.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvConfig.adapter = configAdapter
        myViewModel.settings.observe(viewLifecycleOwner, CallbackObserver({ settings: List<ConfigNotEntity> ->
            configAdapter.items.clear()
            configAdapter.items.addAll(settings)
            configAdapter.notifyDataSetChanged()
        }))
        myViewModel.loadSettings()
    }
}
