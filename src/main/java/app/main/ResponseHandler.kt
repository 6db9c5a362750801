package app.main

import wb.g0_2

internal class ResponseHandler(
    private val viewModel: MainViewModel, private val requestTag: String
) : Function1<g0_2, Unit> {
    override fun invoke(p1: g0_2) {
        // Loading is hidden first. With no navigator attached, the downloaded file is dropped.
        viewModel.run {
            showLoading(false)
            navigator?.onFileDownloaded(p1, requestTag)
        }
    }
}
