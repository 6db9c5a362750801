package app.di

import store.StoreMapper

object EmptyRepositoryDefinition : (dd.b_2, ad.a_2) -> StoreMapper {
    /**
     * Has no dependencies; each invocation returns a freshly constructed StoreMapper.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): StoreMapper = StoreMapper()
}
