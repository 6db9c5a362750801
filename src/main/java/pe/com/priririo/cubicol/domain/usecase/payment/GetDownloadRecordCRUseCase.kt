/*
 * Downloads a payment receipt from a full URL through PaymentService.downloadReceipt. The
 * ResponseBody is returned unread in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.payment

import app.interactor.PaymentService
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Downloads a payment's receipt from [Params.url]. */
class GetDownloadRecordCRUseCase(private val service: PaymentService) : UseCase<ResponseBody, GetDownloadRecordCRUseCase.Params>() {
    data class Params(val url: String, val fileName: String)

    override suspend fun run(params: Params): Either<Failure, ResponseBody> =
        Either.Right(service.downloadReceipt(params.url))
}
