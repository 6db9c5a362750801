/*
 * Inflates a dialog's layout through data binding, puts the subclass's view model in the binding
 * variable it names, and once the view exists calls onFragmentViewReady, where the subclass starts
 * its work. Unlike BaseFragment, it observes neither the loader nor failure messages.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/** A dialog that shows its layout through data binding, with its view model's navigator set. */
abstract class BaseDialogFragment<VM : BaseViewModel<N>, B : ViewDataBinding, N> : DialogFragment() {
    abstract val getBindingVariable: Int
    abstract val getLayoutId: Int
    abstract val myViewModel: VM
    lateinit var viewDataBinding: B
    /**
     * Reads viewDataBinding, so it throws if used before onCreateView has run.
     */
    val binding: B
        get() = viewDataBinding

    abstract fun onFragmentViewReady(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        // Tying the binding to viewLifecycleOwner stops its LiveData updates when the dialog's
        // view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.setVariable(getBindingVariable, myViewModel)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewReady(view)
    }
}
