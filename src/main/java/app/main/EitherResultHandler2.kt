package app.main

import pe.com.priririo.cubicol.domain.entity.Either

class EitherResultHandler2(private val host: MainViewModel) : Function1<Either, Unit> {

    /**
     * Both outcomes of the Either go to handlers bound to the same view model.
     */
    override fun invoke(either: Either) {
        either.either(MenuFailureRef(host), SessionCheckRef(host))
    }
}
