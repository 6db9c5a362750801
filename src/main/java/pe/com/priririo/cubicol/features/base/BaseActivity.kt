/*
 * Gives activities one start-up path: the layout is set through data binding, the subclass's view
 * model is put in the binding, and the view model's loader and failure message are observed.
 * Subclasses supply the layout id, the binding variable id and the view model, and onCreate reads
 * all three, so they must be usable before super.onCreate returns.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.alexanderfleming.R

/** An activity that shows its layout through data binding and its view model's loader and failures. */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity() {
    abstract val getBindingVariable: Int
    abstract val getLayoutId: Int
    abstract val myViewModel: VM
    lateinit var viewDataBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId)
        viewDataBinding.lifecycleOwner = this
        // The view model goes into the binding variable whose id the subclass gives, so the
        // layout's expressions can read it; executePendingBindings applies this at once instead of
        // on the next frame.
        viewDataBinding.setVariable(getBindingVariable, myViewModel)
        viewDataBinding.executePendingBindings()
        // isLoading true shows the progress bar and false hides it; each failure message becomes a
        // long toast.
        myViewModel.isLoading.observe(this, CallbackObserver({ showProgress(it) }))
        myViewModel.failureMessage.observe(this, CallbackObserver({ Toast.makeText(this, it, Toast.LENGTH_LONG).show() }))
    }

    fun showProgress(show: Boolean) {
        // The safe call leaves screens whose layout has no progressBar view untouched.
        findViewById<View>(R.id.progressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun validateExpired() {}
}
