/*
 * On a successful download, hides loading, then hands the body and its request tag to the
 * navigator, if attached.
 */
package app.main

import okhttp3.ResponseBody

internal class ResponseHandler(
    private val viewModel: MainViewModel, private val requestTag: String
) : Function1<ResponseBody, Unit> {
    override fun invoke(body: ResponseBody) {
        viewModel.run {
            showLoading(false)
            navigator?.onFileDownloaded(body, requestTag)
        }
    }
}
