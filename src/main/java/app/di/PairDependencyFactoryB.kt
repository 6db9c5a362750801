package app.di

import repository.PairWrapperB
import service.PairDependencyC
import support.PairDependencyD

/**
 * Builds a PairWrapperB from the PairDependencyC and PairDependencyD registered in the scope.
 */
object PairDependencyFactoryB : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = PairWrapperB(
        dependencyThree = scope.a(null, PairDependencyC::class, null),
        dependencyFour = scope.a(null, PairDependencyD::class, null),
    )
}
