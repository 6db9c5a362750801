package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Either

/**
 * Failures go to the base failure handling, and successes go to the file download handler.
 */
class DownloadResultLambda(private val viewModel: GradeStore) : Function1<Either, Unit> {
    override fun invoke(either: Either) {
        either.either(
            FailureHandlerReference(viewModel),
            DownloadSuccessReference(viewModel)
        )
    }
}
