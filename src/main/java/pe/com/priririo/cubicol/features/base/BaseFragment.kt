/*
 * Inflates a fragment's layout through data binding, puts the view model in the subclass's binding
 * variable, and when the view is created observes the loader and failure message before handing
 * over to onFragmentViewReady. The loader is drawn by the hosting BaseActivity's progress bar, and
 * failures appear as long toasts.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A screen that shows its layout through data binding; [onFragmentViewReady] starts its work. */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    abstract val getBindingVariable: Int
    abstract val getLayoutId: Int
    abstract val myViewModel: VM
    lateinit var viewDataBinding: B

    abstract fun onFragmentViewReady(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        // viewLifecycleOwner makes binding updates stop with the view rather than with the
        // fragment, which can outlive its view.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.setVariable(getBindingVariable, myViewModel)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast does nothing when the host is not a BaseActivity, so no loader is shown
        // there.
        myViewModel.isLoading.observe(viewLifecycleOwner, CallbackObserver({ (activity as? BaseActivity<*, *>)?.showProgress(it) }))
        myViewModel.failureMessage.observe(viewLifecycleOwner, CallbackObserver({ showToast(it) }))
        // Runs only after both observers are registered, so the subclass's first calls find them
        // in place.
        onFragmentViewReady(view)
    }

    fun showToast(message: String?) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
