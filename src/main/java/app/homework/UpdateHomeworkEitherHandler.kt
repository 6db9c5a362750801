/*
 * Used as the result callback of a homework update for one MakeHomeworkViewModel. Each invocation
 * splits the Either, so exactly one of the two paths runs per result.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class UpdateHomeworkEitherHandler(
    private val owner: MakeHomeworkViewModel
) : Function1<Either<Failure, MakeHomeworkPrinEntity>, Unit> {
    override fun invoke(either: Either<Failure, MakeHomeworkPrinEntity>) {
        // Left results go to MakeHomeworkFailureRef; right results go to
        // handleSuccessUpdateHomework.
        either.either(
            fnL = MakeHomeworkFailureRef(owner),
            fnR = owner::handleSuccessUpdateHomework
        )
    }
}
