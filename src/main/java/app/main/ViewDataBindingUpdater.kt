/*
 * Sets a non-null string as the title on the activity's data binding; null is ignored.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

private class ViewDataBindingUpdater(private val activity: MainActivity) : Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        msg?.let { activity.viewDataBinding.setTitle(msg) }
    }
}
