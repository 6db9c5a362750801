package app.di2

import courierstore.CourierMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourierRepositorySingleDefinition : Function2<Scope, DefinitionParameters, CourierMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CourierMapper {
        // This builds a CourierMapper, which takes no dependencies.
        return CourierMapper(

        )
    }
}
