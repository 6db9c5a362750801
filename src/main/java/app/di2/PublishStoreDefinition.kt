/*
 * Builds a PublishStore for Koin through its no-argument constructor; the scope and the parameters
 * are both unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import publish.PublishStore

object PublishStoreDefinition : Function2<Scope, ParametersHolder, PublishStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PublishStore {
        return PublishStore(

        )
    }
}
