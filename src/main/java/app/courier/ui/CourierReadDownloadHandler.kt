/*
 * Receives a downloaded attachment body: a failure goes to shared failure handling, and a success
 * clears loading, prints the content type to standard output and publishes the raw body through
 * downloadedFile.
 */
package app.courier.ui

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class CourierReadDownloadHandler(private val viewModel:CourierReadViewModel) : (Either<Failure, ResponseBody>) -> Unit {
    override fun invoke(either: Either<Failure, ResponseBody>) {
        either.either(
            { viewModel.handleUseCaseFailureFromBase(it)},
            {
                viewModel.showLoading(false)
                println("### EL CONTENT ES: ${it.contentType()}")
                viewModel.downloadedFile.postValue(it)
            }
        )
    }
}
