package app.di

import store.ExtraStore

/**
 * Needs nothing from the scope or args; each call returns a new ExtraStore.
 */
object ExtraStoreFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = ExtraStore()
}
