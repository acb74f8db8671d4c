package app.collections

/**
 * A function that knows how many parameters it takes.
 */
interface FunctionWithArity<R> : m8.a_2<R> {
    /**
     * Number of parameters the function takes; zero for none.
     */
    val arity: Int
}
