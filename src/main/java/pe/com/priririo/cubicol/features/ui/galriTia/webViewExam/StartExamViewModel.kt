package pe.com.priririo.cubicol.features.ui.galriTia.webViewExam

import androidx.lifecycle.MutableLiveData
import pe.com.priririo.cubicol.features.base.BaseViewModel

/** The address of the exam page being taken. */
class StartExamViewModel : BaseViewModel<Any>() {
    val url = MutableLiveData<String>()
}
