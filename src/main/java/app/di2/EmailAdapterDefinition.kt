package app.di2

import courierstore.EmailAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailAdapterDefinition : Function2<Scope, ParametersHolder, EmailAdapter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmailAdapter {
        // Nothing is resolved: each call creates a new EmailAdapter, and p1 and p2 go unused.
        return EmailAdapter(

        )
    }
}
