/*
 * Wraps another Retrofit call adapter so that Rx results report HTTP failures as errors. adapt
 * lets the delegate build the stream. For an Observable or Single it subscribes on the io
 * scheduler, moves emissions to the computation scheduler and checks each item; any other adapted
 * type is returned unchanged.
 */
package net

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type
import io.reactivex.schedulers.Schedulers

open class ResultCallAdapter<R>(private val delegate: CallAdapter<R, *>) : CallAdapter<R, Any> {

    override fun responseType(): Type {
        return delegate.responseType()
    }

    override fun adapt(call: Call<R>): Any {
        var result = delegate.adapt(call)

        when (result) {
            is Observable<*> -> {
                result = (result as Observable<Any?>).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                    .doOnNext({ checkError(it as R) })
            }
            is Single<*> -> {
                result = (result as Single<Any?>).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                    .doOnSuccess { checkError(it as R) }
            }
        }
        return result
    }

    /**
     * Only a Retrofit Response whose status is outside 200..299 becomes an HttpException, which
     * doOnNext or doOnSuccess turn into onError; plain body items pass through.
     */
    private fun checkError(o: R) {
        (o as? Response<*>)?.also {
            if (!it.isSuccessful) {
                throw HttpException(it)
            }
        }
    }
}
