/*
 * Messages the grades screen receives: the loaded terms, a page address, an error text, or a
 * downloaded file with its name.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.model.PeriodView

/** What the grades screen is told to do. */
sealed class QualificationEvent {
    data class PeriodsLoaded(val periods: List<PeriodView>?) : QualificationEvent()
    data class UrlReady(val url: String) : QualificationEvent()
    data class ShowError(val message: String) : QualificationEvent()
    data class FileReady(val content: ResponseBody, val fileName: String) : QualificationEvent()
}
