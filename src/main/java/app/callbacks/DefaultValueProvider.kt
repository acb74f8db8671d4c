package app.callbacks

/**
 * Callback that does nothing.
 */
object DefaultValueProvider : () -> Unit {
    /**
     * Does nothing, so callers can pass it when no follow-up is wanted.
     */
    override fun invoke() {
    }
}
