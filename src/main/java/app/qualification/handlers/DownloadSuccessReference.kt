/*
 * Hands the downloaded response body to the view model's qualification file handling.
 */
package app.qualification.handlers

import okhttp3.ResponseBody

class DownloadSuccessReference(private val viewModel: QualificationViewModel) : Function1<ResponseBody, Unit> {
    override fun invoke(content: ResponseBody) {
        viewModel.handleSuccessDownloadQualificationFile(content)
    }
}
