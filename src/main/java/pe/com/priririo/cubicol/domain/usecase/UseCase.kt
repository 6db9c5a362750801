package pe.com.priririo.cubicol.domain.usecase

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * One call of the app's domain. [invoke] runs [run] off the main thread and hands its result, or
 * the failure it threw, back on the scope's thread. On the main thread the result is posted, so a
 * quick answer never reaches its handler inside the caller (a view model still being built).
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
            if (coroutineContext[ContinuationInterceptor] is MainCoroutineDispatcher) {
                withContext(Dispatchers.Main) { onResult(result) }
            } else onResult(result)
        }
    }
}
