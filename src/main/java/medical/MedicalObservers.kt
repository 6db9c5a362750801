/*
 * Observers and the back callback of the medical screen. The list and message observers both stop
 * the pull-to-refresh spinner, so either answer ends a refresh. The list is rebuilt with a new
 * adapter each time.
 */
package medical

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.common.MedicalAdapter
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.model.MedicalModelView

class MedicalAttentionObserver(private val fragment: MedicalFragment) : (List<MedicalModelView>?) -> Unit {
    override fun invoke(attentions: List<MedicalModelView>?) {
        fragment.viewDataBinding.swipeRefresh.isRefreshing = false
        // A null list shows an empty adapter instead of keeping the old rows.
        fragment.viewDataBinding.rvMedical.adapter = MedicalAdapter(attentions ?: emptyList())
    }
}

class MedicalSchoolNameObserver(private val fragment: MedicalFragment) : (String?) -> Unit {
    override fun invoke(schoolName: String?) {
        fragment.viewDataBinding.tvSchoolName.text = schoolName
    }
}

/** An empty message hides the message; any other shows it in place of the list. */
class MedicalMessageObserver(private val fragment: MedicalFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.viewDataBinding.swipeRefresh.isRefreshing = false
        fragment.viewDataBinding.tvMessage.text = message
        // Null or empty hides the message view; any text shows it.
        fragment.viewDataBinding.tvMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class MedicalBackPressedCallback(private val fragment: MedicalFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Back pops the navigation stack to the previous screen.
        fragment.navController.popBackStack()
    }
}
