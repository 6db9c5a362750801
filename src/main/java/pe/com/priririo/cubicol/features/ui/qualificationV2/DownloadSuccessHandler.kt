package pe.com.priririo.cubicol.features.ui.qualificationV2

import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity

/**
 * Handler para manejar el éxito de descarga de qualification
 */
suspend fun QualificationV2ViewModel.handleSuccessDownloadQualification(entity: DownloadQualificationMainEntity) {
    // Missing datos or url emits an empty string as the URL.
    events.emit(QualificationEvent.UrlReady(entity.data?.urlTempFile ?: ""))
}
