package app.di

import repository.PairWrapperC
import service.PairDependencyE
import source.SourceDependency

/**
 * Builds a PairWrapperC from the PairDependencyE and SourceDependency registered in the scope.
 */
object PairDependencyFactoryC : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = PairWrapperC(
        dependencyFive = scope.a(null, PairDependencyE::class, null),
        dependencySix = scope.a(null, SourceDependency::class, null),
    )
}
