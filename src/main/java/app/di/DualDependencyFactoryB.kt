package app.di

import repository.DualDependencyB
import service.DependencyThree
import store.DependencyFour

/**
 * Builds a DualDependencyB from the DependencyThree and DependencyFour registered in the scope.
 */
object DualDependencyFactoryB : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = DualDependencyB(
        dependencyThree = scope.a(null, DependencyThree::class, null),
        dependencyFour = scope.a(null, DependencyFour::class, null),
    )
}
