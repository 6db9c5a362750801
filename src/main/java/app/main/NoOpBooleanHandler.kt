/*
 * A single shared Boolean callback that ignores its argument entirely.
 */
package app.main

internal object NoOpBooleanHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
