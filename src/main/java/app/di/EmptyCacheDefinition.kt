package app.di

import mapper.CacheMapper

object EmptyCacheDefinition : (dd.b_2, ad.a_2) -> CacheMapper {
    /**
     * Has no dependencies; every invocation returns a new CacheMapper.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): CacheMapper = CacheMapper()
}
