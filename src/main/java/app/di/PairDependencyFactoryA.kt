package app.di

import provider.PairDependencyB
import repository.PairWrapperA
import service.PairDependencyA

/**
 * Builds a PairWrapperA from the PairDependencyA and PairDependencyB registered in the scope.
 */
object PairDependencyFactoryA : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = PairWrapperA(
        dependencyOne = scope.a(null, PairDependencyA::class, null),
        dependencyTwo = scope.a(null, PairDependencyB::class, null),
    )
}
