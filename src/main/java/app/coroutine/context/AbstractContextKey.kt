package app.coroutine.context

import app.coroutine.context.CoroutineContext.ContextKey
import app.coroutine.context.CoroutineContext.Element

//추상 키 구현
public abstract class AbstractContextKey<
        B : Element, E : B>(
    baseKey: ContextKey<B>,
    internal val safeCast: (element: Element) -> E?
) : ContextKey<E> {
    //기본 키가 다시 중첩된 키라면 그 키의 최상위 키를 사용합니다.
    internal val topLevelKey: ContextKey<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topLevelKey else baseKey
}
