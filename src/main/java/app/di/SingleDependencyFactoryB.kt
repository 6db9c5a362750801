package app.di

import repository.SingleWrapperB
import service.SingleDependencyB

/**
 * Wraps the scope's SingleDependencyB; fails if that type is not registered.
 */
object SingleDependencyFactoryB : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = SingleWrapperB(
        dependency = scope.a(null, SingleDependencyB::class, null),
    )
}
