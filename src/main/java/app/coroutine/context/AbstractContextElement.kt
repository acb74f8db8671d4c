/*
 * Base for context elements whose key is passed to the constructor.
 */
package app.coroutine.context

import app.coroutine.context.CoroutineContext.ContextKey
import app.coroutine.context.CoroutineContext.Element

public abstract class AbstractContextElement(
    public override val key: ContextKey<*>
): Element
