package app.di

import localstore.LocalStoreMapper

object EmptyLocalStoreDefinition : (dd.b_2, ad.a_2) -> LocalStoreMapper {
    /**
     * Needs nothing from scope; each invocation builds a new LocalStoreMapper.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): LocalStoreMapper = LocalStoreMapper()
}
