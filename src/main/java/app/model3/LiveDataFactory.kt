package app.model3

import androidx.lifecycle.MutableLiveData

/**
 * Builds a MutableLiveData that already holds its first value.
 */
object LiveDataFactory {
    @JvmStatic
    fun <T> create(value: T): MutableLiveData<T> = MutableLiveData(value)

    @JvmStatic
    fun <T> liveData(value: T): MutableLiveData<T> = create(value)
}
