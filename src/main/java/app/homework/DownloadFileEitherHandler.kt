/*
 * Routes a download result to the review view model: the Failure side goes to
 * ViewModelFailureFunction and the ResponseBody side to HandleDownloadFileFunction.
 */
package app.homework

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class DownloadFileEitherHandler (private val viewModel: ReviewHomeworkViewModel) :
    Function1<Either<Failure, ResponseBody>, Unit>
{
    override fun invoke(result: Either<Failure, ResponseBody>)
    {
        result.either(fnL = ViewModelFailureFunction(viewModel = viewModel), fnR =
            HandleDownloadFileFunction(viewModel = viewModel))
    }
}
