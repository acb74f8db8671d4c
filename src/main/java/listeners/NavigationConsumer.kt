package listeners

import io.reactivex.functions.Consumer

/**
 * Hands each item to onNext.
 */
class NavigationConsumer<T>(private val onNext: (T) -> Unit) : Consumer<T> {
    override fun accept(item: T) {
        onNext(item)
    }
}
