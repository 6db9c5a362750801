package app.homework

import pe.com.priririo.cubicol.domain.entity.Either

class EitherResultHandler(
    private val owner: MakeHomeworkViewModel
) : Function1<Either, Unit> {
    override fun invoke(either: Either) {
        // Left results go to MakeHomeworkFailureRef4; right results go to
        // handleSuccessUpdateHomework.
        either.either(
            fnL = MakeHomeworkFailureRef4(owner),
            fnR = owner::handleSuccessUpdateHomework
        )
    }
}
