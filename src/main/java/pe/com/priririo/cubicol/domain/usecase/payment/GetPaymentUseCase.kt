/*
 * Loads a student's payments through PaymentService.getPayments and always wraps the list in
 * Either.Right. No Left is built here.
 */
package pe.com.priririo.cubicol.domain.usecase.payment

import app.interactor.PaymentService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.PaymentView

/** The payments of the student [Params.alucod]. */
class GetPaymentUseCase(private val service: PaymentService) : UseCase<List<PaymentView>, GetPaymentUseCase.Params>() {
    data class Params(val alucod: String)

    override suspend fun run(params: Params): Either<Failure, List<PaymentView>> =
        Either.Right(service.getPayments(params.alucod))
}
