/*
 * Holds the callbacks an IncidenceFragment registers to redraw itself: one rebuilds the list's
 * adapter from each new list, one shows or hides the error text, and one handles back by popping
 * the fragment's navigation stack.
 */
package wh

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.common.IncidenceAdapter
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.model.IncidenceView

class IncidenceListObserver(private val fragment: IncidenceFragment) : (List<IncidenceView>?) -> Unit {
    override fun invoke(incidents: List<IncidenceView>?) {
        // A null list shows as empty, and every update sets a new adapter instead of refreshing
        // the old one.
        fragment.viewDataBinding.rvIncidents.adapter = IncidenceAdapter(incidents ?: emptyList())
    }
}

/** An empty message hides the message; any other shows it in place of the list. */
class IncidenceErrorObserver(private val fragment: IncidenceFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.viewDataBinding.tvError.text = message
        fragment.viewDataBinding.tvError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class IncidenceBackPressedCallback(private val fragment: IncidenceFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
