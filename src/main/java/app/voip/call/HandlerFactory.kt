package app.voip.call

import android.os.Handler

/**
 * Handler() binds to the Looper of the thread that runs this factory, and it throws if that thread
 * has none.
 */
object HandlerFactory : Function2<da.a_2, aa.a_2, Handler> {
    override fun invoke(scope: da.a_2, it: aa.a_2): Handler {
        return Handler()
    }
}
