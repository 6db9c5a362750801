package app.di

import repository.SingleWrapper
import service.SingleDependency

/**
 * Wraps the scope's SingleDependency; fails if that type is not registered.
 */
object SingleDependencyFactoryA : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = SingleWrapper(
        dependency = scope.a(null, SingleDependency::class, null),
    )
}
