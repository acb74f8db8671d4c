/*
 * Declares a three-argument function from P1, P2 and P3 to R, called through apply.
 */
package app.util3

interface Function3<P1,P2,P3,R> : Function<R> {
    fun apply(param1 : P1, param2: P2, param3 : P3) : R
}
