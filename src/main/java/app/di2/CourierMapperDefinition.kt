/*
 * Builds a CourierMapper for Koin through its no-argument constructor, using neither the scope nor
 * the parameters.
 */
package app.di2

import courierstore.CourierMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourierMapperDefinition : Function2<Scope, ParametersHolder, CourierMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourierMapper {
        return CourierMapper(

        )
    }
}
