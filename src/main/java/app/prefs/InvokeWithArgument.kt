/*
 * Wraps a one-argument callback and its text as a no-argument function.
 */
package app.prefs

internal class InvokeWithArgument(val block: (String) -> Unit, val argument: String): () -> Unit {
    override fun invoke() = block(argument)
}
