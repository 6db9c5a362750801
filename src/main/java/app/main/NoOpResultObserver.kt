package app.main

/**
 * Discards any value, for success results that need no handling.
 */
object NoOpResultObserver : (Any?) -> Unit {
    override fun invoke(p1: Any?) { /* ignore */ }
}
