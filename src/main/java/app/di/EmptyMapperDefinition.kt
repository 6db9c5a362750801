package app.di

import session.DefaultSessionMapper

object EmptyMapperDefinition : (dd.b_2, ad.a_2) -> DefaultSessionMapper {
    /**
     * Ignores scope and parameters; every invocation creates a new DefaultSessionMapper.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): DefaultSessionMapper = DefaultSessionMapper()
}
