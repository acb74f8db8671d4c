package observers;

import java.util.concurrent.atomic.AtomicReference;

import m7.s_2;

/**
 * Forwards both signals unchanged. The upstream handle is stored in the shared parent reference,
 * not in this object.
 */
public final class ResumeSingleObserver<T> implements s_2<T> {

    public final AtomicReference<o7.b_2> parent;

    public final s_2<? super T> downstream;

    public ResumeSingleObserver(AtomicReference<o7.b_2> parent, s_2<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void a(Throwable e) {
        downstream.a(e);
    }

    @Override
    public void b(o7.b_2 d) {
        s7.b_2.c(this.parent, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}
