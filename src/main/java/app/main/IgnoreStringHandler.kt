package app.main

/**
 * A no-op callback for places that need a (String) -> Unit.
 */
object IgnoreStringHandler : Function1<String, Unit> {
    override fun invoke(value: String) {
        // The value is not used.
    }
}
