/*
 * Returns null for any return type the RxJava2 factory cannot adapt, so Retrofit tries its next
 * factory; otherwise the Rx adapter is wrapped so its results are error-checked.
 */
package net

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type
import io.reactivex.schedulers.Schedulers

/**
 * A Retrofit adapter factory which wraps the Rx call adapters in [ResultCallAdapter].
 */
open class RxCallAdapterFactory : CallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rxCallAdapter = rxAdapterFactory.get(type, annotations, retrofit) ?: return null
        return ResultCallAdapter<Any>(rxCallAdapter as CallAdapter<Any, *>)
    }

    /**
     * Rx adapters created by this factory subscribe on the io scheduler.
     */
    private val rxAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
}
