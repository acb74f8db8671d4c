/*
 * Declares a one-argument callable from P1 to R, invoked with call syntax.
 */
package app.util3

interface Function1<P1,R> : Function<R> {
    operator fun invoke(param1: P1) : R
}
