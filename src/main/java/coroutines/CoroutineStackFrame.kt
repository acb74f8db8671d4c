package coroutines

/**
 * A frame in a chain of suspended calls that can point to the frame that called it.
 */
public interface CoroutineStackFrame{
    /**
     * Returns null when this frame has no calling frame to point to.
     */
    public fun getCallerFrame(): CoroutineStackFrame?
}
