package pe.com.priririo.cubicol.features.ui.qualificationV2

import okhttp3.ResponseBody

/**
 * Handler para manejar PDFs descargados
 */
suspend fun QualificationV2ViewModel.handleSuccessDownloadQualificationFile(content: ResponseBody) {
    // A null content type becomes "null", and any parameters such as charset make this check fail.
    if (content.contentType().toString().equals("application/pdf", true)) {
        val viewPdfFileName = "Libreta_${session.familyCode()}.pdf"
        events.emit(QualificationEvent.FileReady(content, viewPdfFileName))
    } else {
        events.emit(QualificationEvent.ShowError("No se encontró archivo PDF"))
    }
}
