package app.call

/**
 * A callback that does nothing.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
