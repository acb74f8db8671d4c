/*
 * Declares a zero-argument callable returning R, invoked with call syntax.
 */
package app.util3

interface Function0<R> : Function<R> {
    operator fun invoke() : R
}
