package app.qualification.handlers

import okhttp3.ResponseBody

/** A downloaded file goes to the view model as it came. */
class HandleSuccessLambda(private val viewModel: QualificationViewModel) : Function1<ResponseBody, Unit> {
    override fun invoke(content: ResponseBody) {
        viewModel.handleSuccessDownloadQualificationFile(content)
    }
}
