/*
 * Marks a type with six parameter types and result R; it declares no method.
 */
package app.util3

interface Function6<P1,P2,P3,P4,P5,P6,R> : Function<R> {
}
