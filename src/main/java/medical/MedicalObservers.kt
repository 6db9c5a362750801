package medical

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.common.MedicalAdapter
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.model.MedicalModelView

class MedicalAttentionObserver(private val fragment: MedicalFragment) : (List<MedicalModelView>?) -> Unit {
    override fun invoke(p1: List<MedicalModelView>?) {
        fragment.viewDataBinding.swipeRefresh.isRefreshing = false
        fragment.viewDataBinding.rvMedical.adapter = MedicalAdapter(p1 ?: emptyList())
    }
}

class MedicalSchoolNameObserver(private val fragment: MedicalFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        fragment.viewDataBinding.tvSchoolName.text = p1
    }
}

/** An empty message hides the message; any other shows it in place of the list. */
class MedicalMessageObserver(private val fragment: MedicalFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        fragment.viewDataBinding.swipeRefresh.isRefreshing = false
        fragment.viewDataBinding.tvMessage.text = p1
        fragment.viewDataBinding.tvMessage.visibility = if (p1.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class MedicalBackPressedCallback(private val fragment: MedicalFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
