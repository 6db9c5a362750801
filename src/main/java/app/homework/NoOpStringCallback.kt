/*
 * Callback for string events that accepts any value and does nothing.
 */
package app.homework

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(value: String) { }
}
