/*
 * Success handler for a download: turns the loading indicator off, then stores the ResponseBody in
 * the view model's downloadedFile.
 */
package app.homework

import okhttp3.ResponseBody

class HandleDownloadFileFunction (private val viewModel: ReviewHomeworkViewModel) : Function1<ResponseBody, Unit>
{
    override fun invoke(body: ResponseBody)
    {
        viewModel.showLoading(value = false)
        viewModel.downloadedFile.value = body
    }
}
