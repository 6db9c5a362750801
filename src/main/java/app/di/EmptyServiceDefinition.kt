package app.di

import service.ServiceMapper

/**
 * Ignores scope and parameters; every invocation constructs a new ServiceMapper.
 */
object EmptyServiceDefinition : (dd.b_2, ad.a_2) -> ServiceMapper {
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): ServiceMapper = ServiceMapper()
}
