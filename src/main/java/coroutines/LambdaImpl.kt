/*
 * Base for suspending lambdas that act as a continuation and also report their arity as a
 * function.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaImpl(
    arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    override val arity: Int = arity

    /**
     * Without a completion, it renders as a lambda through reflection; otherwise it uses the
     * continuation's own text.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
