package pe.com.priririo.cubicol.features.ui.qualificationV2

import okhttp3.ResponseBody

/**
 * Handler para manejar PDFs descargados
 */
suspend fun QualificationV2ViewModel.handleSuccessDownloadQualificationFile(content: ResponseBody) {
    // Parameters such as a charset are not compared; a missing content type is not taken for a PDF.
    if (content.contentType()?.let { "${it.type}/${it.subtype}" }.equals("application/pdf", true)) {
        val viewPdfFileName = "Libreta_${session.familyCode()}.pdf"
        events.emit(QualificationEvent.FileReady(content, viewPdfFileName))
    } else {
        events.emit(QualificationEvent.ShowError("No se encontró archivo PDF"))
    }
}
