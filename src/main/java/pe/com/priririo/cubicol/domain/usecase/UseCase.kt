package pe.com.priririo.cubicol.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * One call of the app's domain. [invoke] runs [run] off the main thread and hands its result, or
 * the failure it threw, back on the scope's thread.
 */
abstract class UseCase<out Type, in Params> {
    abstract suspend fun run(params: Params): Either<Failure, Type>

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Either<Failure, Type>) -> Unit = {}) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    run(params)
                } catch (error: Exception) {
                    Either.Left(Failure.of(error))
                }
            }
            onResult(result)
        }
    }
}
