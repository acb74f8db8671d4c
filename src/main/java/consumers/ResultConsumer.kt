package consumers

import io.reactivex.functions.Consumer

/**
 * Reports the end of a note's save to its handler: kind 14 (the error) reports false, kind 15 (the
 * result) reports true.
 */
class ResultConsumer(private val handler: (Boolean) -> Unit, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        handler(kind == 15)
    }
}
