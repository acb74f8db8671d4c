/*
 * Declares a two-argument function from P1 and P2 to R, called through apply.
 */
package app.util3

interface Function2<P1,P2,R> : Function<R> {
    fun apply(param1 : P1, param2: P2) : R
}
