/*
 * Accepts any value and does nothing; it is used where a success result is ignored.
 */
package app.main

object NoOpResultObserver : (Any?) -> Unit {
    override fun invoke(value: Any?) { /* ignore */ }
}
