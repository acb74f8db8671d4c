package net

import b8.j_2
import m7.m_2
import m7.q_2
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Type

/**
 * Wraps a delegate adapter so a non-2xx Retrofit Response is raised as HttpException instead of
 * being delivered.
 */
open class ResultCallAdapter<R>(private val delegate: CallAdapter<R, *>) : CallAdapter<R, Any> {

    override fun responseType(): Type {
        return delegate.responseType()
    }

    override fun adapt(call: Call<R>): Any {
        var result = delegate.adapt(call)

        // Only results of the two matched types are wrapped. Any other adapted value is returned
        // unchanged.
        when (result) {
            is m_2<*> -> {
                result = (result as m_2<Any?>).t(j8.a_2.b).o(j8.a_2.a)
                    .g({ checkError(it as R) }, t7.a_2.d_4, t7.a_2.c, t7.a_2.c)
            }
            is q_2<*> -> {
                result = j_2(result as q_2<Any?>, j8.a_2.b).e(j8.a_2.a).c { checkError(it as R) }
            }
        }
        return result
    }

    /**
     * Values that aren't a Retrofit Response pass through untouched.
     */
    private fun checkError(o: R) {
        (o as? Response<*>)?.also {
            if (!it.isSuccessful) {
                throw HttpException(it)
            }
        }
    }
}
