package app.di

import mapper.HelperMapper

object EmptyHelperDefinition : (dd.b_2, ad.a_2) -> HelperMapper {
    /**
     * Nothing is taken from scope; each invocation builds a new HelperMapper.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): HelperMapper = HelperMapper()
}
