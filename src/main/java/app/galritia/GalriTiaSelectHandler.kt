/*
 * Observer for the selected-exam result. An empty list shows a toast. A non-empty list opens the
 * exam bottom sheet once, while shouldOpenSheet is set, and then clears that flag; the sheet
 * receives a flag setter to set it again. A pending exam in the user session triggers a reload.
 */
package app.galritia

import androidx.core.os.bundleOf
import app.callback.ActionBottomSheet
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.model.GalriTiaSelectView

class GalriTiaSelectHandler(private val fragment: GalriTiaFragment) : Function1<List<GalriTiaSelectView>?, Unit> {

    override fun invoke(exams: List<GalriTiaSelectView>?) {
        exams?.let { selectedExams ->
            if (selectedExams.isEmpty()) {
                fragment.showToast("Examen no disponible")
            } else {
                println("""#### OBSERVANDO LISTA DE EXAMEN SELECCIONADO""")
                if (fragment.shouldOpenSheet) {
                    println("""### LOS DATOS A ENVIAR SON $selectedExams""")
                    val bottomSheet = ActionBottomSheet(fragment.navController, GalriTiaFlagSetter(fragment))
                    // The sheet cannot be dismissed by tapping outside or pressing back, so it
                    // closes only through its own actions.
                    bottomSheet.isCancelable = false
                    // Only the first selected exam is passed; any further entries are ignored.
                    bottomSheet.arguments = bundleOf("BUNDLE_EXAM_OBJECT" to selectedExams.first())
                    bottomSheet.show(fragment.childFragmentManager, "VIRTUAL_EXAM_BOTTOM_SHEET")
                }
                // Cleared after every non-empty result, so repeated emissions of the same list do
                // not stack up more sheets.
                fragment.shouldOpenSheet = false

                // A pending exam in the session reloads it and reopens the sheet
                val sessionExam = fragment.userSession.value
                if (sessionExam.hasPendingExam()) {
                    fragment.shouldOpenSheet = true
                    fragment.loadExam(fragment.examId, fragment.studentId, true)
                    // Cleared after the reload so the next result does not start another one.
                    sessionExam.setPendingExam(false)
                }
            }
        }
    }
}
