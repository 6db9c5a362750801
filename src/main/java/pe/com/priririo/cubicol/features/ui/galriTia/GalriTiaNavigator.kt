package pe.com.priririo.cubicol.features.ui.galriTia

import pe.com.priririo.cubicol.model.GalriTiaView

/** What the exam list asks of its screen. */
interface GalriTiaNavigator {
    fun onExamClick(exam: GalriTiaView)
    fun onSeeResult(exam: GalriTiaView, attempt: String)
}
