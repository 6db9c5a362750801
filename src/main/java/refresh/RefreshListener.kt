/*
 * Reacts to a pull to refresh by the kind given at construction; only kind 6 does anything, and it
 * needs owner to be a CourierReadFragment.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

/** A pull to refresh; [kind] 6: the message being read is loaded again. */
class RefreshListener(private val kind: Int, private val owner: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            6 -> {
                // Any other owner makes this cast throw.
                val fragment = owner as CourierReadFragment
                fragment.myViewModel.loadCourierMessage(fragment.dataEmail.id ?: "", fragment.dataEmail.label ?: "")
                // The spinner stops at once; it does not wait for the reload.
                fragment.viewDataBinding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
