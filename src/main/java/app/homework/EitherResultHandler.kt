package app.homework

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity

class EitherResultHandler(
    private val owner: MakeHomeworkViewModel
) : Function1<Either<Failure, MakeHomeworkPrinEntity>, Unit> {
    override fun invoke(either: Either<Failure, MakeHomeworkPrinEntity>) {
        // Left results go to MakeHomeworkFailureRef4; right results go to
        // handleSuccessUpdateHomework.
        either.either(
            fnL = MakeHomeworkFailureRef4(owner),
            fnR = owner::handleSuccessUpdateHomework
        )
    }
}
