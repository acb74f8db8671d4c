package app.coroutine.context

interface CoroutineContext {
    //'E' 요소의 [key]에 대한 컨텍스트 요소를 반환하거나요소가 없는 경우 null을 반환합니다.
    public operator fun <E : Element> get(key: ContextKey<E>): E?
    //현재 컨텍스트에서 시작하여 지정된 [operation]
    //을 각 요소와 함께 누적 계산을 시도하고 현재 누산기 값을 다음 요소와 결합합니다.
    public fun <R> fold(initial: R, operation: (R, Element) -> R): R
    //이 컨텍스트와 [context]의 요소를 합친 컨텍스트를 반환합니다.
    public operator fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyContext) this else context.fold(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyContext) element else {
            // make sure interceptor is always last in the context
            val interceptor = removed[ContinuationInterceptor]
            if (interceptor == null) CombinedContext(removed, element) else {
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyContext) CombinedContext(element, interceptor) else
                    CombinedContext(CombinedContext(left, element), interceptor)
            }
        }
    }

    // 지정된 [key]의 요소를 뺀 컨텍스트를 반환합니다
    public fun minusKey(key: ContextKey<*>): CoroutineContext

    //컨텍스트에 저장될 요소를 식별하는 데 사용되는 키입니다.
    public interface ContextKey<E : Element>

    //단일 요소로 컨텍스트를 구성하는 [CoroutineContext]의 요소입니다.
    public interface Element : CoroutineContext {
        //이 요소의 키입니다.
        public val key: ContextKey<*>

        public override operator fun <E : Element> get(key: ContextKey<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: ContextKey<*>): CoroutineContext =
            if (this.key == key) EmptyContext else this
    }
}
