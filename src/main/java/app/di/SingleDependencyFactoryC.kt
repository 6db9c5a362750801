package app.di

import repository.SingleWrapperC
import service.SingleDependencyC

/**
 * Wraps the scope's SingleDependencyC; fails if that type is not registered.
 */
object SingleDependencyFactoryC : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = SingleWrapperC(
        dependency = scope.a(null, SingleDependencyC::class, null),
    )
}
