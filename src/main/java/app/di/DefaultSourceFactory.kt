package app.di

import source.DefaultSource

/**
 * Needs nothing from the scope or args; each call returns a new DefaultSource.
 */
object DefaultSourceFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = DefaultSource()
}
