package app.di

import provider.PairDependencyG
import repository.PairWrapperD
import service.PairDependencyF

/**
 * Builds a PairWrapperD from the PairDependencyF and PairDependencyG registered in the scope.
 */
object PairDependencyFactoryD : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = PairWrapperD(
        dependencyThree = scope.a(null, PairDependencyF::class, null),
        dependencyFour = scope.a(null, PairDependencyG::class, null),
    )
}
