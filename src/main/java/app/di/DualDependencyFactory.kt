package app.di

import repository.DualDependency
import service.DependencyOne
import store.DependencyTwo

/**
 * Builds a DualDependency from the DependencyOne and DependencyTwo registered in the scope.
 */
object DualDependencyFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = DualDependency(
        dependencyOne = scope.a(null, DependencyOne::class, null),
        dependencyTwo = scope.a(null, DependencyTwo::class, null),
    )
}
