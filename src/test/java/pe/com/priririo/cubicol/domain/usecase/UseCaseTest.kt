/*
 * Checks that UseCase turns an exception thrown by run into a Left failure: an IOException becomes
 * NetworkConnection, and an IllegalStateException becomes ServerError carrying the exception's
 * message.
 */
package pe.com.priririo.cubicol.domain.usecase

import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class UseCaseTest {
    private fun resultOf(error: Exception): Either<Failure, String> = runBlocking {
        val useCase = object : UseCase<String, Any>() {
            override suspend fun run(params: Any): Either<Failure, String> = throw error
        }
        // The callback can arrive on another thread, so the result passes through a deferred that
        // runBlocking awaits. The scope is cancelled once the result has arrived.
        val result = CompletableDeferred<Either<Failure, String>>()
        val scope = CoroutineScope(Dispatchers.Default)
        useCase(scope, Any()) { result.complete(it) }
        result.await().also { scope.cancel() }
    }

    @Test
    fun aThrownCallComesBackAsAFailure() {
        assertEquals(Either.Left(Failure.NetworkConnection), resultOf(IOException("down")))
        assertEquals(Either.Left(Failure.ServerError("bad")), resultOf(IllegalStateException("bad")))
    }
}
