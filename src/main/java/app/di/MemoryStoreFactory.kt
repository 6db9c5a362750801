package app.di

import memory.MemoryStore

/**
 * Needs nothing from the scope or args; each call returns a new MemoryStore.
 */
object MemoryStoreFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = MemoryStore()
}
