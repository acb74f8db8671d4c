package app.collections

/**
 * A function that knows how many parameters it takes.
 */
interface FunctionWithArity<R> : Function<R> {
    /**
     * Number of parameters the function takes; zero for none.
     */
    val arity: Int
}
